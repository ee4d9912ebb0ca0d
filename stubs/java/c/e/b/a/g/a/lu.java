/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.lu, a flag with its default value. */
package c.e.b.a.g.a;

public class lu<T> {
    public final String a;
    public final T b;

    public lu(String name, T defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
