// Stand-in for the Kingdee Cosmic platform's class kd.bos.dlock.DLock.
package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/** A lock by key, held within this JVM; closing it releases what this handle holds. */
public class DLock implements AutoCloseable {
    /**
     * Locks live in this JVM's map only, so separate servers never block each other; the
     * platform's DLock is distributed across nodes.
     */
    private static final Map<String, ReentrantLock> LOCKS = new ConcurrentHashMap<>();
    private final ReentrantLock lock;
    private int held;

    private DLock(ReentrantLock lock) {
        this.lock = lock;
    }

    public static DLock create(String key) {
        return new DLock(LOCKS.computeIfAbsent(key, k -> new ReentrantLock()));
    }

    public void lock() {
        lock.lock();
        held++;
    }

    public boolean tryLock() {
        boolean got = lock.tryLock();
        held += got ? 1 : 0;
        return got;
    }

    public boolean tryLock(long millis) {
        try {
            boolean got = lock.tryLock(millis, TimeUnit.MILLISECONDS);
            held += got ? 1 : 0;
            return got;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public void unlock() {
        if (held > 0) {
            held--;
            lock.unlock();
        }
    }

    @Override
    public void close() {
        while (held > 0) {
            unlock();
        }
    }
}
