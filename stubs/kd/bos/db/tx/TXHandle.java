// Stand-in for the Kingdee Cosmic platform's class kd.bos.db.tx.TXHandle.
package kd.bos.db.tx;

import kd.bos.orm.query.EntityStore;

/**
 * A transaction over the entity store: an outer handle keeps the tables as they were; if rollback was
 * marked (here or in a joined handle) closing it puts them back.
 */
public class TXHandle implements AutoCloseable {
    private final TXHandle outer;
    private final Object snapshot;
    private boolean rollback;
    /** the thread's handle before this one. */
    TXHandle previous;

    TXHandle(TXHandle outer) {
        this.outer = outer;
        // Rollback restores an in-memory store here, unlike the platform, which rolls back the
        // database.
        this.snapshot = outer == null ? EntityStore.snapshot() : null;
    }

    public void markRollback() {
        if (outer != null) {
            outer.markRollback();
        } else {
            rollback = true;
        }
    }

    @Override
    public void close() {
        TX.end(this);
        if (outer == null && rollback) {
            EntityStore.restore(snapshot);
        }
    }
}
