/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.ct, a built ad request. */
package c.e.b.a.g.a;

import java.util.HashSet;
import java.util.Set;

public class ct {
    public final Set<String> d;

    public ct(bt builder) {
        this.d = new HashSet<>(builder.d);
    }
}
