/* Stand-in for the Google Mobile Ads SDK (shrunk names): c.e.b.a.a.l = LoadAdError. */
package c.e.b.a.a;

import com.google.android.gms.ads.AdError;

public class l extends AdError {
    public l(int code, String message, String domain) {
        super(code, message, domain);
    }
}
