/* Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers.ConstraintTrackingWorker):
 * runs a delegate worker while its constraints hold; setFutureRetry() asks to retry. */
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Unlike WorkManager's class, this one is no ListenableWorker and runs no delegate.
 */
public class ConstraintTrackingWorker {

    /** The worker's result. */
    public enum Result {
        SUCCESS, FAILURE, RETRY
    }

    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet = false;
    public SettableFuture<Result> future = new SettableFuture<>();

    public void setFutureRetry() {
        future.set(Result.RETRY);
    }
}
