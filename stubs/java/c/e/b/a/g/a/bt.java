/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.bt, an ad request builder's
 * contents: d holds the test device ids. */
package c.e.b.a.g.a;

import java.util.HashSet;

public class bt {
    public final HashSet<String> d = new HashSet<>();
}
