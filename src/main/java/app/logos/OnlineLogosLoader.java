/*
 * Downloads a JSON array of logo entries with Volley and lists their image addresses in a
 * six-column grid. Callers set url and jsonKey, then call fetchLogos, which queues a GET on
 * VolleyManager's shared queue; each address read is appended to logoUrls and the grid is rebuilt.
 * Failures open showErrorDialog. Its retry button calls retryLoad to empty the list and fetch
 * again when a network is connected, and its skip button ends the activity and the process.
 */
package app.logos;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.logo.ui.cache.CacheOfData;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineLogosLoader {
    public Context context;
    public RecyclerView recyclerView;
    public JsonArrayRequest request;
    /**
     * Both must be set before fetchLogos: url is read when the request is built and jsonKey for
     * each array element.
     */
    public String  url;
    public String  jsonKey;
    /**
     * Grows across fetches until retryLoad, when online, empties it.
     */
    public ArrayList<String> logoUrls = new ArrayList<>();
    public ProgressBar progressBar;
    public OnlineLogosAdapter adapter;
    public int errorCount = 0;

    public OnlineLogosLoader(Context context, RecyclerView recyclerView, ProgressBar progressBar) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public void fetchLogos() {
         // A new request is built on each call with the current url and jsonKey.
         request = new JsonArrayRequest(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray result) {
                JSONArray response = (JSONArray) result;
                // The grid is rebuilt after each element, and each new adapter reverses the list,
                // so the URLs appear newest first. A malformed element is skipped and the rest
                // still load. The progress bar is hidden first, also for an empty array.
                progressBar.setVisibility(View.GONE);
                for(int i=0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        // getJSONObject or getString throws JSONException when the element is not
                        // an object or lacks the key, so that element is skipped.
                        String logoUrl = jsonObject.getString(jsonKey);
                        logoUrls.add(logoUrl);

                        // For elements a, b and c the grid shows a, then b a, then c b a; logoUrls
                        // itself stays in response order because toLogoItems hands the adapter a
                        // copy.
                        showLogos(logoUrls);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bad_20191);
                    // The error dialog appears while no logos are listed, else from the fourth
                    // failure on; this class never resets errorCount.
                    errorCount++;
                    if (errorCount>3 || logoUrls.isEmpty())
                    {
                        showErrorDialog("Server Busy", drawable);
                    }
                    else Log.v("MSG: ", "Already data loaded");

                error.printStackTrace();
            }
        });
        // The first caller creates the VolleyManager under a lock on the class, so concurrent
        // callers share one instance and one queue.
        Context appContext = context;
        VolleyManager manager;
        synchronized (VolleyManager.class) {
            if (VolleyManager.instance == null) {
                VolleyManager.instance = new VolleyManager(appContext);
            }
            manager = VolleyManager.instance;
        }
        Objects.requireNonNull(manager);
        // requestQueue is filled by the VolleyManager constructor on first creation; Volley
        // delivers the response and error callbacks on the main thread.
        VolleyManager.requestQueue.add( request );
    }

    public void retryLoad() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; offline, the error dialog
        // opens again instead of a fetch.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if(logoUrls!=null)
            {
                logoUrls.clear();
                logoUrls.removeAll(logoUrls);

                // The spinner shows again until a successful response hides it.
                progressBar.setVisibility(View.VISIBLE);
                new CacheOfData(context);

            }
            fetchLogos();

        } else {
            showErrorDialog("Network Connection Error", context.getResources().getDrawable(R.drawable.ntwrkerre));
        }

    }

    public static ArrayList<LogoUrl> toLogoItems(ArrayList<String> urls)
    {
        // Wraps each address in a LogoUrl in order; an empty list gives an empty result.
        ArrayList<LogoUrl> items = new ArrayList<>();
        for(int i=0; i<urls.size();i++)
        {
            items.add(new LogoUrl(  urls.get(i)));
        }
        return items;
    }

    public  void showErrorDialog(String errorItem, Drawable drawableImage)
    {
        // Built anew on each call, so repeated failures each open their own dialog.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.network_error);
        TextView retryBtn = (TextView)dialog.findViewById(R.id.unsaveYes);
        TextView skipBtn= (TextView)dialog.findViewById(R.id.unsaveNo);
        TextView errorText = (TextView)dialog.findViewById(R.id.errorInfo);
        ImageView errorImage = (ImageView)dialog.findViewById(R.id.errorInfoImage);
        errorText.setText(errorItem);
        errorImage.setImageDrawable(drawableImage);
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, retryLoad opens a second dialog before this one closes.
                new CacheOfData(context);
                retryLoad();
                dialog.dismiss();
            }
        });
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes the activity and System.exit(0) then ends the whole process.
                dialog.dismiss();
                ((Activity)context).finish();
                System.exit( 0 );
            }
        });
        // Outside taps do not close the dialog, but setCancelable(true) below still lets the back
        // key cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);
    }

    public void showLogos(ArrayList<String> urls) {
        // Both branches build the same adapter and a new six-column GridLayoutManager; the first
        // detaches the old adapter first.
        if (recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(null);
            adapter = new OnlineLogosAdapter(toLogoItems(urls), context);
            recyclerView.setLayoutManager(new GridLayoutManager(context,6));
            recyclerView.setAdapter(adapter);
        }
        else {
            adapter = new OnlineLogosAdapter(toLogoItems(urls), context);
            recyclerView.setLayoutManager(new GridLayoutManager(context,6));
            recyclerView.setAdapter(adapter);
        }
    }
}
