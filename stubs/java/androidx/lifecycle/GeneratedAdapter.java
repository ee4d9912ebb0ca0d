/* Stand-in for AndroidX lifecycle's GeneratedAdapter (androidx.lifecycle.GeneratedAdapter): what
 * the generated <Observer>_LifecycleAdapter classes implement. */
package androidx.lifecycle;

public interface GeneratedAdapter {
    /** Runs the observer's methods annotated for this event. */
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
