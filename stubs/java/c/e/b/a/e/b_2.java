/* Stand-in for Google Play services (shrunk names): c.e.b.a.e.b = ObjectWrapper, an object handed
 * across the SDK's remote calls. */
package c.e.b.a.e;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
