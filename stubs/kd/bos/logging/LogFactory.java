// Stand-in for the Kingdee Cosmic platform's class kd.bos.logging.LogFactory.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs go to java.util.logging under the class name. */
public class LogFactory {
    private LogFactory() {
    }

    public static Log getLog(Class<?> type) {
        Logger logger = Logger.getLogger(type.getName());
        return new Log() {
            @Override
            public void info(String message, Object... args) {
                log(Level.INFO, message, args);
            }

            @Override
            public void warn(String message, Object... args) {
                log(Level.WARNING, message, args);
            }

            @Override
            public void warn(Throwable error) {
                logger.log(Level.WARNING, String.valueOf(error), error);
            }

            @Override
            public void error(String message, Object... args) {
                log(Level.SEVERE, message, args);
            }

            @Override
            public void error(Throwable error) {
                logger.log(Level.SEVERE, String.valueOf(error), error);
            }

            private void log(Level level, String message, Object[] args) {
                if (!logger.isLoggable(level)) {
                    return;
                }
                StringBuilder text = new StringBuilder();
                String rest = String.valueOf(message);
                int used = 0;
                int at;
                while ((at = rest.indexOf("{}")) >= 0 && used < args.length) {
                    text.append(rest, 0, at).append(args[used++]);
                    rest = rest.substring(at + 2);
                }
                text.append(rest);
                Object last = args.length > used ? args[args.length - 1] : null;
                logger.log(level, text.toString(), last instanceof Throwable ? (Throwable) last : null);
            }
        };
    }
}
