/*
 * Saves the current logo as a JPEG and moves on to the share screen. It renders the shared save
 * layout to a bitmap and writes it into a named folder under the app's files directory. It then
 * copies the bitmap to the gallery, opens ShareActivity with the file's URI and finishes the
 * editor.
 */
package app.logo.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.layers.LayerAdapter;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.ShareActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SaveJpgShareListener implements View.OnClickListener {
  public final Dialog dialog;
  public final CreateLogo logo;

  @Override
  public void onClick(View v) {
    //Create bitmap file and save it to Gallery
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(Calendar.getInstance().getTime());
    File sdCard = new File(logo.getFilesDir(), logo.getResources().getString(R.string.fileName));
    if (!sdCard.exists()) {
      sdCard.mkdir();
    }
    // The drawing cache must be enabled and built before getDrawingCache returns the rendered
    // layout.
    CreateLogo.saveLayout.setDrawingCacheEnabled(true);
    CreateLogo.saveLayout.buildDrawingCache();
    Bitmap bitmap = CreateLogo.saveLayout.getDrawingCache();
    // The last argument is false here and true in the PNG listener.
    File image = logo.saveImage(sdCard, bitmap, timeStamp,false);

    try {
      CreateLogo.saveBitmapToGallery(logo,bitmap,
          logo.getResources().getString(R.string.fileName),
          System.currentTimeMillis() + "logo.jpg");
    } catch (IOException e) {
      // A gallery failure is only logged; the share screen still opens with the file saved above.
      e.printStackTrace();
    }
    Intent intent = new Intent(logo, ShareActivity.class);
    intent.putExtra("fileuri", Uri.fromFile(image).toString());
    logo.startActivity(intent);
    logo.finish();
    LayerAdapter.items.clear();
    CreateLogo.layerAdapter.notifyDataSetChanged();
    dialog.dismiss();
  }

  public SaveJpgShareListener(CreateLogo logo, Dialog dialog) {
    this.logo = logo;
    this.dialog = dialog;
  }
}
