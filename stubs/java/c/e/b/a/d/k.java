/* Stand-in for Google Play services (shrunk names): c.e.b.a.d.k = Preconditions. */
package c.e.b.a.d;

public class k {
    /** checkNotNull */
    public static <T> T f(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
