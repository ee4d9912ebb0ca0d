/*
 * Holds one square thumbnail cell and, on tap, downloads the full image at that item's URL on a
 * background thread, then places it in every logo view currently marked as selected. The AsyncTask
 * works in three steps: onPreExecute shows a progress dialog, doInBackground fetches and decodes
 * the bitmap into the holder's bitmap field, and onPostExecute, back on the main thread, dismisses
 * the dialog and applies or reports the result. The URL comes from the static list in
 * HdImageAdapter, so that list must still match the adapter's positions when a tap is handled.
 */
package app.templates.hd;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.design.StylePanel;

import app.logo.editor.LogoEditorView;

import app.common.view.helper.ViewHelper;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HdImageHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    /**
     * Created anew in each onPreExecute and dismissed in onPostExecute, so it belongs to the most
     * recent download started from this holder.
     */
    public ProgressDialog progressDialog;
    /**
     * Written by the background step and read by the main-thread step of the same task; null means
     * the download or the decode failed.
     */
    public Bitmap bitmap;

    public HdImageHolder(final View inView){
        super(inView);
        thumbnail = (ImageView) inView.findViewById(R.id.thumbnail);
        Context context = inView.getContext();
        WindowManager man = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dis = man.getDefaultDisplay();
        @SuppressLint({"NewApi", "LocalSuppress"}) DisplayMetrics met = ViewHelper.getDisplayMetrics(dis);
        FrameLayout stCard = (CardView) inView.findViewById(R.id.subTempsCard);
        // Integer-divides the screen width by seven and subtracts the 20 px of left and right
        // margin set below, so seven cards fit in a row: at 1080 px wide, 1080/7 = 154, the card
        // is 134 px square, and 134 + 20 = 154 per card.
        int stSiton = (met.widthPixels/7)-20;
        LinearLayout.LayoutParams stalp = new LinearLayout.LayoutParams(stSiton, stSiton);
        stalp.setMargins(10,10,10,10);
        stCard.setLayoutParams(stalp);


        thumbnail.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View view) {
                // This try only covers creating and starting the task; exceptions thrown inside
                // doInBackground are not caught by it.
                try {
                    (new AsyncTask<Object, Object, Object>() {
                        @Override
                        public Object doInBackground(Object[] objects) {
                            // getAdapterPosition is read on the background thread when the task
                            // runs. It is -1 if the holder is no longer bound, and get then
                            // throws.
                            String url = HdImageAdapter.items.get(getAdapterPosition()).url;
                            Bitmap bitmap1 = null;
                            try {
                                URL url1 = new URL(url);
                                HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                                try {
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream input;
                                    input = connection.getInputStream();
                                    // decodeStream returns null for undecodable data, and an
                                    // IOException also leaves bitmap1 null. Either way the
                                    // selected stickers are then left as they are.
                                    bitmap1 = BitmapFactory.decodeStream(input);
                                    input.close();
                                } finally {
                                    connection.disconnect();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The field is overwritten on every run, so a failed download also
                            // clears a bitmap left over from an earlier tap.
                            bitmap = bitmap1;

                            return null;
                        }

                        @Override
                        public void onPostExecute(Object object) {
                            super.onPostExecute(object);
                            progressDialog.dismiss();
                            // A null bitmap only shows a short toast and leaves every logo view
                            // unchanged.
                            if (bitmap == null) {
                                Toast.makeText(inView.getContext(), "Server Busy", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Apply the loaded image to the currently selected logo view
                            int chiCon = CreateLogo.stickerViewLayout.getChildCount();
                            for (int retr = 0; retr < chiCon; retr++) {
                                View stChild = CreateLogo.stickerViewLayout.getChildAt(retr);
                                if (stChild instanceof LogoEditorView) {
                                    LogoEditorView logoEditorView = (LogoEditorView) stChild;
                                    // A logo view counts as selected when its bring-to-front
                                    // button is visible. Each such view gets the same bitmap, so
                                    // if several are selected they all change.
                                    int seView = logoEditorView.bringToFrontButton.getVisibility();
                                    if (seView == View.VISIBLE) {
                                        // Clears any background drawable so that it no longer
                                        // draws behind the new bitmap.
                                        if (logoEditorView.artImage.getBackground() != null) {
                                            logoEditorView.artImage.setBackground(null);
                                        }
                                        logoEditorView.artImage.setImageBitmap(bitmap);
                                        logoEditorView.artImage.setAlpha(StylePanel.drawableAlpha);
                                        stChild.invalidate();
                                    } else {
                                        Log.v("Error: ", "Unidentified Bug");
                                    }
                                } else {
                                    Log.v("Error: ", "Unidentified Bug");
                                }
                            }

                        }

                        @Override
                        public void onPreExecute() {
                            super.onPreExecute();
                            progressDialog = new ProgressDialog(inView.getContext());
                            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            progressDialog.setMessage("Loading HD Image");
                            progressDialog.show();

                        }
                    }).execute();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
