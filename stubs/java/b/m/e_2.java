/* Stand-in for AndroidX lifecycle's Lifecycle (shrunk name b.m.e): events and states. */
package b.m;

public abstract class e_2 {

    /** addObserver */
    public abstract void a(h observer);

    /** Lifecycle.Event */
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** Lifecycle.State, in order. */
    public enum b {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
