/* Stand-in for AndroidX lifecycle's LifecycleObserver (shrunk name b.m.h): a marker interface. */
package b.m;

public interface h {
}
