/* Stand-in for AndroidX lifecycle's LifecycleOwner (shrunk name b.m.i). */
package b.m;

public interface i {
    /** getLifecycle */
    e_2 a();
}
