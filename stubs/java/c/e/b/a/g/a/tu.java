/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.g.a.tu, the SDK's flags. */
package c.e.b.a.g.a;

import android.content.Context;

public class tu {
    /** Initialization can report back in this session. */
    public static final lu<Boolean> i3 = new lu<>("initialization_available", true);

    /** Loads the flags: the stand-in has no overrides, so each flag keeps its default. */
    public static void a(Context context) {
    }
}
