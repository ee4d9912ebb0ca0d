/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.qq, the SDK's client holder: b is
 * the client API. */
package c.e.b.a.g.a;

public class qq {
    public static final qq f = new qq();

    public final oq b = new oq();
}
