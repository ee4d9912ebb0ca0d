/* Stand-in for AndroidX lifecycle's GeneratedAdapter (shrunk name b.m.d): what the generated
 * <Observer>_LifecycleAdapter classes implement. */
package b.m;

public interface d_2 {
    /** callMethods: runs the observer's methods annotated for this event. */
    void a(i owner, e_2.a_2 event, boolean onAny, n logger);
}
