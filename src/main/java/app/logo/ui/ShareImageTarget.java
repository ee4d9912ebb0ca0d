/*
 * Glide target that shows a loaded bitmap in the share screen's image view once the load
 * completes. It holds that activity to reach the view.
 */
package app.logo.ui;

import android.graphics.Bitmap;

import com.BelroRix.LogoMakerPro.ShareActivity;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
  public final ShareActivity activity;

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    activity.imageView.setImageBitmap(resource);
  }

  public ShareImageTarget(ShareActivity activity) {
    this.activity = activity;
  }
}
