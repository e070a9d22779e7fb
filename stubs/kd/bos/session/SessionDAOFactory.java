// Stand-in for the Kingdee Cosmic platform's class kd.bos.session.SessionDAOFactory.
package kd.bos.session;

public class SessionDAOFactory {

    public static SessionDAO getSessionDAO(String sessionId) {
        return new SessionDAO(sessionId);
    }
}
