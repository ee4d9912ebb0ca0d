/*
 * Fetches a JSON array of shape entries from url, collects the string under jsonKey from each
 * object into shapeNames, and shows them as a four-column grid of thumbnails. fetchShapes queues
 * the request on the shared Volley queue, and each parsed entry rebuilds the grid adapter. A
 * failed request, or a retry with no active network, opens an error dialog. Its retry button calls
 * retryFetch again, and its exit button finishes the activity and ends the process. url and
 * jsonKey are public fields read when the request is built and when responses arrive, so the
 * caller sets them before fetchShapes.
 */
package app.shapes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logo.ui.cache.CacheOfData;
import app.templates.online.ThumbnailItem;
import app.templates.online.VolleyManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ShapeListController {
    public String url;
    public String jsonKey;
    public ShapesAdapter adapter;
    public Context context;
    public JsonArrayRequest request;
    public RecyclerView recyclerView;
    public ArrayList<String> shapeNames = new ArrayList<>();
    public ProgressBar progressBar;

    /**
     * Wraps each name as a ThumbnailItem url and replaces the recycler's layout manager and
     * adapter. ShapesAdapter keeps the list in its static field, so the last list shown is the one
     * every shape holder downloads from.
     */
    public void showShapes(ArrayList<String> shapeNames) {
        int count = shapeNames.size();
        ArrayList<ThumbnailItem> items = new ArrayList<ThumbnailItem>();

        for (int i = 0; i < count; i++) {
            String t_url = shapeNames.get(i);
            ThumbnailItem item = new ThumbnailItem(t_url);
            items.add(item);
        }
        adapter = new ShapesAdapter(items, context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
    }

    public void fetchShapes() {
        request = new JsonArrayRequest(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // showShapes runs after each entry, so an array of n objects builds n adapters,
                // the last holding all n names. An object lacking jsonKey throws JSONException,
                // which is logged and skipped while the loop goes on. An empty array never hides
                // the progress bar.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        String key = response.getJSONObject(i).getString(jsonKey);
                        shapeNames.add(key);
                        showShapes(shapeNames);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showErrorDialog("Server Busy", context.getResources().getDrawable(R.drawable.bad_20191));
                error.printStackTrace();
            }
        });
        VolleyManager.getInstance(context);
        VolleyManager.requestQueue.add(request);
    }

    public void retryFetch() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, which takes the
        // error-dialog branch.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (shapeNames != null) {
                // Old names are cleared so the refetch does not append duplicates to the previous
                // results.
                shapeNames.clear();
                progressBar.setVisibility(View.GONE);
                shapeNames.removeAll(shapeNames);
                new CacheOfData(context);
            }
            fetchShapes();
        } else {
            showErrorDialog("Network Connection Error", context.getResources().getDrawable(R.drawable.ntwrkerre));
        }
    }

    public ShapeListController(Context context, RecyclerView recyclerView, ProgressBar progressBar) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * The dialog cannot be closed by an outside touch, so the user must pick retry or exit.
     */
    public void showErrorDialog(String errorInfo, Drawable drawable) {
        final android.app.Dialog dialog = new android.app.Dialog(context);
        dialog.setContentView(R.layout.network_error);

        TextView noNetwork_bt = dialog.findViewById(R.id.unsaveYes);
        TextView exitApp_bt = dialog.findViewById(R.id.unsaveNo);
        TextView info = dialog.findViewById(R.id.errorInfo);
        ImageView imageView = dialog.findViewById(R.id.errorInfoImage);

        info.setText(errorInfo);
        imageView.setImageDrawable(drawable);

        noNetwork_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CacheOfData(context);
                retryFetch();
                dialog.dismiss();
            }
        });

        exitApp_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) context).finish();
                System.exit(0);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
        dialog.show();
    }
}
