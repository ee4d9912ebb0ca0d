/*
 * Displays one online texture thumbnail in a square card. On a tap, it downloads the full image
 * for that position on a background thread and applies it as a repeating texture. A progress
 * dialog is opened in onPreExecute and closed in onPostExecute. The static flags applyToLayers and
 * applyToBackground, set outside this class, choose the targets: CreateLogo.backImage for the
 * first, and the qualifying LogoEditorView layers for the second. The URL is taken from
 * OnlineImageAdapter.images, so that static list must still match the adapter that bound this row.
 */
package app.elrora;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.design.StylePanel;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlineImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ProgressDialog progressDialog;
    /**
     * textureDrawable and bitmap are written in doInBackground and read in onPostExecute.
     * AsyncTask makes the worker's writes visible on the main thread.
     */
    public Drawable textureDrawable;
    /**
     * Static, so the last texture applied to a layer and to backImage stay reachable after the
     * holder is gone.
     */
    public static BitmapDrawable layerTexture;
    public static BitmapDrawable backgroundTexture;
    public Bitmap bitmap;
    public static boolean applyToLayers;
    public static boolean applyToBackground;
    public OnlineImageViewHolder(@NonNull final View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        Context mContext = itemView.getContext();
        FrameLayout frameLayout = (CardView) itemView.findViewById(R.id.subTempsCard);
        // Card side is screen width / 7 - 20 px. For example, on a 1080 px wide screen, 1080 / 7 =
        // 154 by integer division, minus 20 gives 134. With the 10 px margin on each side, each
        // card takes 154 px of the row.
        int width = app.common.view.helper.ViewHelper.getDisplayMetrics(((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()).widthPixels / 7 - 20;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        layoutParams.setMargins(10,10,10,10);
        frameLayout.setLayoutParams(layoutParams);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                try{
                    new AsyncTask<Object, Object, Object>(){
                        @Override
                        protected Object doInBackground(Object[] params) {
                            Resources drawableResources = itemView.getContext().getResources();

                            // The position is read when the background task runs, not at the
                            // moment of the tap.
                            String bitmapUrl = OnlineImageAdapter.images.get(getAdapterPosition()).url;
                            URL url;
                            Bitmap decoded;
                            try {
                                url = new URL(bitmapUrl);
                                // disconnect sits in a finally block, so the connection is
                                // released even when connect, getInputStream or decoding throws.
                                // The IOException is then caught below.
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                try {
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream input = connection.getInputStream();
                                    // decoded is null on an IOException, and decodeStream also
                                    // returns null for data it cannot decode. In either case bitmap
                                    // comes from a drawable built on null, and nothing is tiled.
                                    decoded = BitmapFactory.decodeStream(input);
                                    input.close();
                                } finally {
                                    connection.disconnect();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                decoded = null;
                            }
                            textureDrawable = new BitmapDrawable(drawableResources, decoded);
                            bitmap = ((BitmapDrawable) textureDrawable).getBitmap();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            // Dismissed before the null check, so the dialog closes on both
                            // failure and success.
                            progressDialog.dismiss();
                            if (bitmap == null) {
                                Toast.makeText(itemView.getContext(), "Server Busy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                             // applyToLayers tiles the bitmap onto CreateLogo.backImage after
                             // clearing that view's background, image and background resource.
                             if(applyToLayers){
                                 if(CreateLogo.backImage != null) {
                                     CreateLogo.backImage.setBackground(null);
                                     CreateLogo.backImage.setImageBitmap(null);
                                     CreateLogo.backImage.setBackgroundResource(0);
                                 }else {
                                     Log.v("MSG: ", "Image is null");
                                 }
                                 // REPEAT on both axes tiles the bitmap across the whole view.
                                 // setTargetDensity(100) sets the density the drawable scales the
                                 // bitmap to, which fixes each tile's drawn size.
                                 backgroundTexture = new BitmapDrawable(bitmap);
                                 backgroundTexture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                 backgroundTexture.setTargetDensity(100);
                                 CreateLogo.backImage.setBackground(backgroundTexture);
                            }
                            if(applyToBackground){
                                // Only children that are LogoEditorView and whose
                                // bringToFrontButton is visible receive the texture. Each gets its
                                // own BitmapDrawable over the shared bitmap, so layerTexture ends
                                // up holding the one made for the last qualifying child.
                                int count = CreateLogo.stickerViewLayout.getChildCount();
                                for(int i=0; i<count; i++){
                                    View view = CreateLogo.stickerViewLayout.getChildAt(i);
                                    if(view instanceof LogoEditorView
                                            && ((LogoEditorView) view).bringToFrontButton.getVisibility() == View.VISIBLE) {
                                        LogoEditorView stickerView = (LogoEditorView) view;
                                        if(stickerView.artImage.getBackground() != null) {
                                            stickerView.artImage.setBackground(null);
                                            stickerView.artImage.setBackgroundColor(Color.TRANSPARENT);
                                            stickerView.artImage.setImageResource(0);
                                        } else {
                                            Log.v("MSG: ", "Already Null");
                                        }
                                        layerTexture = new BitmapDrawable(bitmap);
                                        layerTexture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                        layerTexture.setTargetDensity(100);
                                        stickerView.artImage.setBackground(layerTexture);
                                        // Each layer's texture takes StylePanel.overlayAlpha as
                                        // its drawable alpha. Because every layer has a separate
                                        // drawable, this alpha is set per layer.
                                        stickerView.artImage.getBackground().setAlpha(StylePanel.overlayAlpha);
                                    } else {
                                        Log.v("Error: ", "Unidentified Bug");
                                    }
                                }
                            }
                        }
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // Created on the main thread before doInBackground starts.
                            // FEATURE_NO_TITLE is requested before show, which is the order the
                            // window requires.
                            progressDialog = new ProgressDialog(itemView.getContext());
                            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            progressDialog.setMessage("Loading HD Texture");
                            progressDialog.show();
                        }
                    }.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
