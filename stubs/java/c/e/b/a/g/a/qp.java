/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.qp, an ad size. */
package c.e.b.a.g.a;

public class qp {
    public final String a;

    public qp(String format) {
        this.a = format;
    }

    /** The app open ad size. */
    public static qp d() {
        return new qp("app_open");
    }
}
