/* Stand-in for WorkManager's ConstraintTrackingWorker: runs a delegate worker while its
 * constraints hold; i is the lock, j "constraints unmet", k the result future, b() asks to retry. */
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {

    /** The worker's result. */
    public enum Result {
        SUCCESS, FAILURE, RETRY
    }

    public final Object i = new Object();
    public volatile boolean j = false;
    public SettableFuture<Result> k = new SettableFuture<>();

    /** setFutureRetry */
    public void b() {
        k.set(Result.RETRY);
    }
}
