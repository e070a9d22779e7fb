// Stand-in for the Kingdee Cosmic platform's interface kd.bos.logging.Log.
package kd.bos.logging;

/** A logger; "{}" in a message takes the next argument; a last Throwable argument is logged with it. */
public interface Log {
    void info(String message, Object... args);

    void warn(String message, Object... args);

    void warn(Throwable error);

    void error(String message, Object... args);

    void error(Throwable error);
}
