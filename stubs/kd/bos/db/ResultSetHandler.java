// Stand-in for the Kingdee Cosmic platform's interface kd.bos.db.ResultSetHandler (the lambda DB.query takes).
package kd.bos.db;

import java.sql.ResultSet;

@FunctionalInterface
public interface ResultSetHandler<T> {
    T handle(ResultSet rs) throws Exception;
}
