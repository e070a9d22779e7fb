// Stand-in for the Kingdee Cosmic platform's class kd.bos.threads.ThreadPools.
package kd.bos.threads;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/** Runs a task at once, in the caller's thread (so with its request context); a failure is logged, as a pool would. */
public class ThreadPools {
    private static final Log LOG = LogFactory.getLog(ThreadPools.class);

    private ThreadPools() {
    }

    public static void executeOnceIncludeRequestContext(String name, Runnable task) {
        try {
            // Synchronous, unlike the platform's pool thread.
            task.run();
        } catch (RuntimeException e) {
            LOG.error(name + " failed", e);
        }
    }
}
