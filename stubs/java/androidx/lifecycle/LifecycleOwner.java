/* Stand-in for AndroidX lifecycle's LifecycleOwner (androidx.lifecycle.LifecycleOwner). */
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
