/* Stand-in for the Glide image loading library: DataSource, where a loaded resource came from. */
package com.bumptech.glide.load;

/**
 * Glide also has three cache sources.
 */
public enum DataSource {
    /** On the device: a file, a content Uri, a resource, or an object in memory. */
    LOCAL,
    /** Fetched over the network. */
    REMOTE
}
