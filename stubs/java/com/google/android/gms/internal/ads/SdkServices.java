/* Stand-in for the Google Mobile Ads SDK's internal service holder (SdkServices here: the SDK gives
 * it no public name): its flag reader reads flags. */
package com.google.android.gms.internal.ads;

public class SdkServices {
    public static final SdkServices instance = new SdkServices();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
