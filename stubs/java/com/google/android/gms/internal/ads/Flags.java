/* Stand-in for the Google Mobile Ads SDK's internal flags (Flags here: the SDK gives them no public
 * name). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flags {
    /** Initialization can report back in this session. */
    public static final Flag<Boolean> INITIALIZATION_AVAILABLE = new Flag<>("initialization_available", true);

    /** Loads the flags: the stand-in has no overrides, so each flag keeps its default. */
    public static void load(Context context) {
    }
}
