/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.y.b = InitializationStatus. */
package c.e.b.a.a.y;

public interface b_2 {
}
