/* Stand-in for AndroidX lifecycle's Lifecycle (androidx.lifecycle.Lifecycle): events and states. */
package androidx.lifecycle;

public abstract class Lifecycle {

    /**
     * This has none of AndroidX's getCurrentState or removeObserver.
     */
    public abstract void addObserver(LifecycleObserver observer);

    /** Lifecycle.Event */
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** Lifecycle.State, in order. */
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
