/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.y.c =
 * OnInitializationCompleteListener. */
package c.e.b.a.a.y;

public interface c_2 {
    /** onInitializationComplete */
    void a(b_2 status);
}
