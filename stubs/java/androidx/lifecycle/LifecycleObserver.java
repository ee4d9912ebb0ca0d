/* Stand-in for AndroidX lifecycle's LifecycleObserver (androidx.lifecycle.LifecycleObserver): a
 * marker interface. */
package androidx.lifecycle;

public interface LifecycleObserver {
}
