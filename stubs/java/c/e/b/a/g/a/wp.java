/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.wp, app open ad options (the
 * orientation). */
package c.e.b.a.g.a;

public class wp {
    public final int a;

    public wp(int orientation) {
        this.a = orientation;
    }
}
