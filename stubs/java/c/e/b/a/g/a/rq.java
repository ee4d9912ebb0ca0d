/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.rq, the SDK's service holder:
 * c reads flags. */
package c.e.b.a.g.a;

public class rq {
    public static final rq d = new rq();

    public final Flags c = new Flags();

    public static class Flags {
        public <T> T a(lu<T> flag) {
            return flag.b;
        }
    }
}
