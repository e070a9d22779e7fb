// Stand-in for the Kingdee Cosmic platform's class kd.bos.db.DB.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Raw SQL on an embedded H2 database: the JDBC URL is the system property kd.db.url, else an
 * in-memory one. On first use it runs the schema script eafc-schema.sql from the class path.
 */
public class DB {
    private static Connection connection;

    private DB() {
    }

    private static synchronized Connection connection() throws SQLException {
        if (connection == null) {
            Connection c = DriverManager.getConnection(System.getProperty("kd.db.url", "jdbc:h2:mem:eafc;DB_CLOSE_DELAY=-1"));
            try (Statement statement = c.createStatement()) {
                statement.execute("RUNSCRIPT FROM 'classpath:/eafc-schema.sql'");
            }
            connection = c;
        }
        return connection;
    }

    /**
     * The route is ignored and all statements share one connection; the platform chooses the
     * database by route.
     */
    public static synchronized <T> T query(DBRoute route, String sql, Object[] params, ResultSetHandler<T> handler) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            return handler.handle(rs);
        } catch (Exception e) {
            throw new IllegalStateException("SQL failed: " + sql, e);
        }
    }

    /** Runs an insert, update, delete or DDL statement; gives the rows changed. */
    public static synchronized int execute(DBRoute route, String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException("SQL failed: " + sql, e);
        }
    }

    private static PreparedStatement prepare(String sql, Object[] params) throws SQLException {
        PreparedStatement statement = connection().prepareStatement(sql);
        for (int i = 0; params != null && i < params.length; i++) {
            statement.setObject(i + 1, params[i]);
        }
        return statement;
    }
}
