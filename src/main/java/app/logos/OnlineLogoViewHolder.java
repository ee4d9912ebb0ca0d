/*
 * Shows one online logo in a square card sized from the screen width and turns a tap into a new
 * logo sticker on the editor canvas. The tap runs an AsyncTask: onPreExecute shows a progress
 * dialog, and doInBackground downloads and decodes the full image into the bitmap and drawable
 * fields. onPostExecute dismisses the dialog and, on success, clears empty text stickers, then
 * adds a LogoEditorView with a new id to CreateLogo.stickerViewLayout and a matching row to
 * LayerAdapter.items. The two fields carry the result from the background thread to the main
 * thread.
 */
package app.logos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.layers.LayerAdapter;
import app.layers.LayerItem;
import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;
import app.common.view.helper.ViewHelper;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlineLogoViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoImage;
    public CardView logoCard;
    /**
     * Written by doInBackground and read by onPostExecute; null means the last download or decode
     * failed.
     */
    public Bitmap bitmap;
    public Drawable drawable;
    public ProgressDialog progressDialog;

    public OnlineLogoViewHolder(@NonNull final View itemView) {

        super(itemView);
        this.logoImage = (ImageView) itemView.findViewById(R.id.mLogoImage);
        this.logoCard = (CardView) itemView.findViewById(R.id.mLogoCard);

        Context context = itemView.getContext();
        FrameLayout logoCard = this.logoCard;
        int width       = ViewHelper.getDisplayMetrics(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).widthPixels;
        // Six cards per screen row: each is a sixth of the width less 10 pixels, and the 5-pixel
        // margins on each side give those 10 back. On a 1080-pixel screen a card is 170 pixels and
        // takes 180 with margins, and six take 1080.
        int cardSize    = (width/6)-10;
        int margin      = (width - cardSize)/5;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardSize, cardSize);
        layoutParams.setMargins(5,5,5,5);
        logoCard.setLayoutParams(layoutParams);
        logoImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                try {
                    new AsyncTask() {
                        @Override
                        public Object doInBackground(Object[] objects) {
                            // Runs on the background thread and takes the row's position at that
                            // moment, indexing the static list shown by OnlineLogosAdapter.
                            String url = OnlineLogosAdapter.logos.get(getAdapterPosition()).url;
                            try {

                                URL urlStr = new URL(url);
                                HttpURLConnection connection = (HttpURLConnection) urlStr.openConnection();
                                try {
                                    connection.setDoInput(true);
                                    connection.connect();

                                    InputStream in = connection.getInputStream();

                                    // decodeStream returns null for data that is not an image. Like
                                    // an IOException, this leaves bitmap null, and no sticker is
                                    // added.
                                    bitmap = BitmapFactory.decodeStream(in);
                                    in.close();
                                } finally {
                                    // The connection is released even when reading throws.
                                    connection.disconnect();
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                bitmap = null;
                            }
                            // Built even when bitmap is null; in that case onPostExecute returns
                            // before using it.
                            drawable = new BitmapDrawable(itemView.getContext().getResources(), bitmap);
                            return null;
                        }
                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            // onPreExecute created the dialog on the main thread before
                            // doInBackground ran, so it is set here.
                            progressDialog.dismiss();
                            if (bitmap == null) {
                                Toast.makeText(itemView.getContext(), "Server Busy", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Runs before the new sticker is added, so only existing stickers lose
                            // their controls and empty texts.
                            cleanUpEmptyStickers();
                            // The counter gives each new sticker a new view id, and the same id
                            // goes into its LayerItem so LayerAdapter.removeItem and findViewById
                            // can match row and view.
                            CreateLogo.viewIdCounter++;
                            CreateLogo.logoEditor = new LogoEditorView((Activity) itemView.getContext(), "");
                            CreateLogo.logoEditor.setMaskedLogo(drawable);
                            CreateLogo.logoEditor.overlayImage.setImageBitmap(bitmap);
                            CreateLogo.logoEditor.artImage.setImageBitmap(bitmap);
                            CreateLogo.logoEditor.setId(CreateLogo.viewIdCounter);
                            LayerItem newLayer = new LayerItem(bitmap, "", CreateLogo.logoEditor.getId());
                            // Appending the row and the view together keeps LayerAdapter.items in
                            // the container's child order, as LayerViewHolder needs.
                            LayerAdapter.items.add(newLayer);
                            CreateLogo.stickerViewLayout.addView(CreateLogo.logoEditor);
                            CreateLogo.logoEditor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the sticker clears other stickers' controls and
                                    // empty texts.
                                    cleanUpEmptyStickers();

                                }
                            });
                            CreateLogo.logoEditor.invalidate();
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            progressDialog = new ProgressDialog(itemView.getContext());
                            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            progressDialog.setMessage("Loading HD Logo");
                            progressDialog.show();
                        }
                    }.execute();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Hides the edit controls, removes text stickers with empty text and their layer rows, and
     * hides the keyboard.
     * itemView's context must be an Activity.
     */
    public void cleanUpEmptyStickers() {
        int children = CreateLogo.stickerViewLayout.getChildCount();
        Log.e( "devlog", "count : " + children );
        // From the last child, so that removing one does not shift the children still to come.
        for (int i = children - 1; i >= 0; i--) {
            if (CreateLogo.stickerViewLayout.getChildAt( i ) instanceof EditableLogoView) {
                // Re-fetches the child by id through the activity, so the Activity cast throws
                // ClassCastException for any other context.
                EditableLogoView sticker = ((EditableLogoView) ((Activity) itemView.getContext()).findViewById( CreateLogo.stickerViewLayout.getChildAt( i ).getId() ));
                sticker.hideEditControls();
                // The row goes only if its LayerItem carries this view's id, since removeItem
                // matches by id.
                if(sticker.editText.getText().toString().isEmpty()) {
                    CreateLogo.stickerViewLayout.removeView( sticker );
                    CreateLogo.layerAdapter.removeItem(sticker.getId());
                }
                // Repeated for each text sticker; a missing focused view throws
                // NullPointerException, which the empty catch swallows.
                Activity activity = (Activity) itemView.getContext();
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                try{
                inputManager.hideSoftInputFromWindow(
                        activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);}catch (Exception e){}
            } else if (CreateLogo.stickerViewLayout.getChildAt( i ) instanceof LogoEditorView) {
                ((LogoEditorView) ((Activity) itemView.getContext()).findViewById( CreateLogo.stickerViewLayout.getChildAt( i ).getId() )).hideControls();

            }
        }
    }
}
