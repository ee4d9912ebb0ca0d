/*
 * A Runnable that, under the worker's lock, either puts the worker's future into retry when
 * areConstraintsUnmet is set, or hands innerFuture to worker.future through setFuture.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class InnerFutureListener implements Runnable {
    public final ConstraintTrackingWorker worker;
    /**
     * The future handed to worker.future when the constraints still hold at run time.
     */
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        innerFuture = future;
    }

    @Override
    public void run() {
        // Holds the worker's lock so the check of areConstraintsUnmet and the call it picks cannot
        // interleave with other holders of that lock.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
