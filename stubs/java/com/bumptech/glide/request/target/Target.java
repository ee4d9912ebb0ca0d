/* Stand-in for the Glide image loading library: Target, what a loaded resource is handed to. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Target also has size, request and lifecycle methods.
 */
public interface Target<R> {
    /** Called on the main thread with the error drawable (null if none was asked for). */
    void onLoadFailed(Drawable errorDrawable);

    /** Called on the main thread with the loaded resource. */
    void onResourceReady(R resource, Transition<? super R> transition);
}
