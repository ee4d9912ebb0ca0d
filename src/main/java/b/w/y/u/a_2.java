package b.w.y.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker d;
    public final ListenableFuture c;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture future) {
        d = worker;
        c = future;
    }

    @Override
    public void run() {
        // Holds the lock on d.i so the check of d.j and the call it picks cannot interleave with
        // other holders of d.i.
        synchronized (d.i) {
            if (d.j) {
                d.b();
            } else {
                d.k.m(c);
            }
        }
    }
}
