/* Stand-in for Guava's ListenableFuture (shrunk name c.e.c.a.a.a): a Future that runs listeners
 * when it completes. */
package c.e.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
