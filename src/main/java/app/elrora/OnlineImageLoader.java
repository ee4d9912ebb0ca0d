/*
 * Fetches a JSON array of image URLs with Volley and shows them in a horizontal RecyclerView, or
 * shows a modal error dialog when offline or when a fetch fails. refresh checks connectivity
 * first, empties the collected URLs and calls fetchImages. Each array element's jsonKey string is
 * appended to imageUrls, and the list is redrawn through showImages. url and jsonKey are public
 * fields that the caller must set before fetchImages, because the request is built from them. The
 * dialog's retry button runs refresh again, and its other button ends the activity and the
 * process.
 */
package app.elrora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import app.logo.ui.cache.CacheOfData;
import app.templates.online.ThumbnailItem;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineImageLoader {
    public Context context;
    public String url;
    public String jsonKey;
    public RecyclerView recyclerView;
    public OnlineImageAdapter adapter;
    public JsonArrayRequest request;
    /**
     * Holds every URL parsed since the last refresh. showImages is given this same list each time.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ProgressBar progressBar;
    public int errorCount = 0;
    /**
     * Wraps each URL in a ThumbnailItem, keeping their order, then installs a fresh adapter with a
     * new horizontal LinearLayoutManager. Because the adapter stores its list statically, this
     * also changes what OnlineImageViewHolder reads on a tap.
     */
    public void showImages(ArrayList<String> urls){
        Object currentImages = OnlineImageAdapter.images;
        ArrayList<ThumbnailItem> list = new ArrayList<>();
        for (int i=0;i<urls.size();i++){
            ThumbnailItem item = new ThumbnailItem(urls.get(i));
            list.add(item);
        }
        adapter = new OnlineImageAdapter(list,context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void fetchImages(){
        // Volley delivers both callbacks on the main thread, so they can change views directly.
        request = new JsonArrayRequest(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // showImages runs after every parsed element, so n elements rebuild the adapter n
                // times. The progress bar is hidden first, also for an empty array.
                progressBar.setVisibility(View.GONE);
                for (int i=0; i<response.length(); i++){
                    try {
                        // A non-object element or a missing jsonKey throws JSONException. That
                        // element is then skipped without redrawing, and the loop goes on to the
                        // next one.
                        JSONObject jsonObject = response.getJSONObject(i);
                        String text = jsonObject.getString(jsonKey);
                        imageUrls.add(text);
                        showImages(imageUrls);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.bad_20191);
                // errorCount spans every fetch by this loader and is never reset here. Failures 1
                // to 3 are only logged while images are already listed, and any other failure
                // shows the "Server Busy" dialog.
                if(++errorCount > 3 || imageUrls.isEmpty()){
                    String msg = "Server Busy";
                    showErrorDialog(msg,drawable);
                } else {
                    Log.v("MSG: ","Already data loaded");
                }
                error.printStackTrace();
            }
        });
        // Creates the shared holder lazily under a class lock. Its constructor builds the static
        // Volley queue, so requestQueue is non-null before the request is added.
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder(context);
            }
        }
        RequestQueueHolder.requestQueue.add(request);
    }

    public OnlineImageLoader(Context context, RecyclerView recyclerView, ProgressBar progressBar){
        this.context = context;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * When there is no active connected network, shows the network dialog instead of fetching.
     * Otherwise it empties imageUrls before fetching, so URLs from the previous response are not
     * listed twice.
     */
    public void refresh(){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            String msg = "Network Connection Error";
            Drawable drawable = context.getResources().getDrawable(R.drawable.ntwrkerre);
            showErrorDialog(msg,drawable);
        } else {
            if(imageUrls != null){
                imageUrls.clear();
                imageUrls.removeAll(imageUrls);
                new CacheOfData(context);
            }
            fetchImages();
        }
    }
    /**
     * Builds a dialog from the network_error layout showing the given message and image. Touching
     * outside does not close it, and its window is full width with a transparent background.
     */
    public void showErrorDialog(String msg, Drawable drawable){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.network_error);
        final TextView yes = (TextView) dialog.findViewById(R.id.unsaveYes);
        final TextView no = (TextView) dialog.findViewById(R.id.unsaveNo);
        final TextView info = (TextView) dialog.findViewById(R.id.errorInfo);
        info.setText(msg);
        final ImageView warning = (ImageView) dialog.findViewById(R.id.errorInfoImage);
        warning.setImageDrawable(drawable);
        // Runs refresh before dismissing. If the device is still offline, refresh opens a new
        // dialog on top of this one.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CacheOfData(context);
                refresh();
                dialog.dismiss();
            }
        });
        // Finishes the activity and then calls System.exit(0), which ends the whole process. The
        // cast requires the loader's context to be an Activity.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity)context).finish();
                System.exit(0);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
