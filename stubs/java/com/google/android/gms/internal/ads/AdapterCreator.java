/* Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator (AdapterCreator here:
 * the SDK gives it no public name); the stand-in has no adapters. */
package com.google.android.gms.internal.ads;

public class AdapterCreator {
}
