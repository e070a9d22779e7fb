// Stand-in for the Kingdee Cosmic platform's class kd.bos.db.tx.TX.
package kd.bos.db.tx;

/** required() joins the thread's open transaction or opens one; requiresNew() always opens one. */
public class TX {
    private static final ThreadLocal<TXHandle> CURRENT = new ThreadLocal<>();

    private TX() {
    }

    public static TXHandle required() {
        return begin(new TXHandle(CURRENT.get()));
    }

    public static TXHandle requiresNew() {
        return begin(new TXHandle(null));
    }

    private static TXHandle begin(TXHandle handle) {
        handle.previous = CURRENT.get();
        CURRENT.set(handle);
        return handle;
    }

    static void end(TXHandle handle) {
        if (CURRENT.get() == handle) {
            CURRENT.set(handle.previous);
        }
    }
}
