/* Stand-in for the Google Mobile Ads SDK's internal flag with its default value (Flag here: the SDK
 * gives it no public name). */
package com.google.android.gms.internal.ads;

public class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
