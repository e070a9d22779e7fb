// Stand-in for the Kingdee Cosmic platform's class kd.bos.db.DBRoute.
package kd.bos.db;

/** Which database: every route reaches the one embedded database of the stand-in. */
public class DBRoute {
    public static final DBRoute meta = new DBRoute("meta");
    public DBRoute(String routeKey) {
    }
}
