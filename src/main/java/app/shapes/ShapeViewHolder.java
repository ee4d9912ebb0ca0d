/*
 * Grid cell for one online shape, sized to a quarter of the screen width. A tap downloads the full
 * image on a background task while a progress dialog shows, using the url at the cell's position
 * in ShapesAdapter.shapes. On success it hides the controls of existing stickers and wraps the
 * bitmap in a new LogoEditorView with the next id from CreateLogo.viewIdCounter. It then registers
 * a matching layer entry, adds the view to the sticker layout and switches from the shapes panel
 * to the edit panel. The bitmap and drawable fields carry the download from the background step to
 * onPostExecute.
 */
package app.shapes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.layers.LayerAdapter;
import app.layers.LayerItem;
import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShapeViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public Bitmap bitmap;
    public Drawable drawable;
    public ProgressDialog progressDialog;

    public ShapeViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.shapesItemIv);

        final Context context = itemView.getContext();
        CardView cardView = itemView.findViewById(R.id.mShapesCard);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);

        // Each side is a quarter of the width minus 20, and the margins add 10 on each side, so
        // four cells span the width: at 1080 px, 250 + 20 = 270 per cell, times four is 1080.
        int height = displaymetrics.widthPixels / 4 - 20;
        int width = displaymetrics.widthPixels / 4 - 20;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.setMargins(10, 10, 10, 10);
        cardView.setLayoutParams(params);

        imageView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object[] params) {
                        try {
                            Bitmap b = null;

                            try {
                                // The position is read on the worker thread when the download
                                // starts, indexing the list most recently handed to a
                                // ShapesAdapter constructor.
                                HttpURLConnection connection = (HttpURLConnection) new URL(ShapesAdapter.shapes.get(getAdapterPosition()).url).openConnection();
                                try {
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream inputStream = connection.getInputStream();
                                    // decodeStream returns null when the data is not an image;
                                    // that null, like an IOException, leaves bitmap null for
                                    // onPostExecute to report.
                                    b = BitmapFactory.decodeStream(inputStream);
                                    inputStream.close();
                                } finally {
                                    connection.disconnect();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitmap = b;
                            // A BitmapDrawable is built even from a null bitmap; only the bitmap
                            // check below decides success.
                            drawable = new BitmapDrawable(itemView.getContext().getResources(), bitmap);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        progressDialog.dismiss();
                        // A failed download or undecodable data adds nothing and says so.
                        if (bitmap == null) {
                            Toast.makeText(itemView.getContext(), "Server Busy", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        refreshViews();
                        // The counter is bumped before setId so the new view and its layer entry
                        // get a fresh id.
                        CreateLogo.viewIdCounter++;
                        CreateLogo.logoEditor = new LogoEditorView((Activity) itemView.getContext(), "");
                        CreateLogo.logoEditor.setMaskedLogo(drawable);
                        CreateLogo.logoEditor.overlayImage.setImageDrawable(drawable);
                        CreateLogo.logoEditor.artImage.setImageDrawable(drawable);
                        CreateLogo.logoEditor.artImage.invalidate();
                        CreateLogo.logoEditor.setId(CreateLogo.viewIdCounter);
                        // The layer item is keyed by the view id, the same value refreshViews
                        // passes to removeItem.
                        LayerAdapter.items.add(new LayerItem(bitmap,"", CreateLogo.logoEditor.getId()));
                        CreateLogo.stickerViewLayout.addView(CreateLogo.logoEditor);

                        // Tapping the new sticker runs refreshViews, which hides the controls of
                        // every sticker in the layout, this one included.
                        CreateLogo.logoEditor.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                refreshViews();
                            }
                        });
                        CreateLogo.logoEditor.invalidate();

                        CreateLogo.shapesLoadingLayout.setVisibility(View.GONE);
                        CreateLogo.editLogoLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // The dialog is created on the UI thread before the download and dismissed
                        // first in onPostExecute on both outcomes.
                        progressDialog = new ProgressDialog(itemView.getContext());
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setMessage("Loading HD Shapes");
                        progressDialog.show();
                    }
                }.execute();
            }
        });
    }

    /**
     * Ends editing on every sticker in CreateLogo.stickerViewLayout, looking each child up by id
     * in the activity; text stickers also hide the soft keyboard.
     */
    public void refreshViews() {
        // The child count is read once before the loop, which runs from the last child so that
        // removing one does not shift the children still to come.
        int count = CreateLogo.stickerViewLayout.getChildCount();
        Log.e("jdoe", "count : " + count);
        for (int i = count - 1; i >= 0; i--) {
            // Text stickers end editing. Any whose text is empty afterwards is removed from the
            // container, with its layer entry.
            if (CreateLogo.stickerViewLayout.getChildAt(i) instanceof EditableLogoView) {
                EditableLogoView logoDesign = ((Activity) (itemView.getContext())).findViewById(CreateLogo.stickerViewLayout.getChildAt(i).getId());
                logoDesign.hideEditControls();
                if (logoDesign.editText.getText().toString().isEmpty()) {
                    CreateLogo.stickerViewLayout.removeView(logoDesign);
                    CreateLogo.layerAdapter.removeItem(logoDesign.getId());
                }
                Activity context = (Activity) itemView.getContext();
                // getCurrentFocus may be null when nothing has focus; the empty catch swallows
                // that and any other failure.
                try {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

            } else if (CreateLogo.stickerViewLayout.getChildAt(i) instanceof LogoEditorView) {
                LogoEditorView logoDesign = ((Activity) (itemView.getContext())).findViewById(CreateLogo.stickerViewLayout.getChildAt(i).getId());
                logoDesign.hideControls();
            }
        }
    }
}
