/* Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures.SettableFuture): a
 * ListenableFuture completed by set(value) or by following another future (setFuture). */
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class SettableFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {

    @Override
    public void addListener(final Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    public boolean set(V value) {
        return complete(value);
    }

    /** Completes as the given future completes; false if this one is already done. */
    public boolean setFuture(final ListenableFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        // Unlike WorkManager's SettableFuture, cancelling this one is not passed on to the given
        // future, and a later set() can still win.
        future.addListener(() -> {
            try {
                complete(future.get());
            } catch (ExecutionException e) {
                completeExceptionally(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                cancel(false);
            }
        }, Runnable::run);
        return true;
    }
}
