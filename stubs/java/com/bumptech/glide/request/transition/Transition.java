/* Stand-in for the Glide image loading library: Transition, the animation into a target (none here; passed as null). */
package com.bumptech.glide.request.transition;

/**
 * Glide's declares a transition method.
 */
public interface Transition<R> {
}
