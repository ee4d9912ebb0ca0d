/*
 * Loads template image URLs from a JSON array endpoint with Volley and shows them in a
 * three-column grid. It switches between the progress, error and list layouts as the fetch moves
 * on. refresh checks connectivity: when offline it calls showNetworkError, and when online it
 * clears templateNames and calls fetchTemplates. Each element's jsonKey value is appended and the
 * grid rebuilt. Any Volley error shows the error layout with a retry button. url and jsonKey are
 * public fields that the caller must set before fetching.
 */
package app.templates;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.BelroRix.LogoMaker.LogoDesign.R;

import app.logo.ui.cache.CacheOfData;
import app.templates.online.ThumbnailItem;
import app.templates.online.VolleyManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateLoader {
    public Context context;
    public String url;
    public String jsonKey;
    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public JsonArrayRequest request;
    /**
     * Holds every template URL parsed since the last refresh, in response order.
     */
    public ArrayList<String> templateNames = new ArrayList<>();
    public Button retryButton;
    public LinearLayout errorLayout,progressLayout;
    public ImageView errorImage;
    /**
     * Copies the names into a fresh ThumbnailItem list, so TemplateAdapter's in-place reversal
     * does not reorder templateNames. A new three-column GridLayoutManager is installed on each
     * call.
     */
    public void showTemplates(ArrayList<String> templates){
        ArrayList<ThumbnailItem> list = new ArrayList<ThumbnailItem>();
        for (int i=0;i<templates.size();i++){
            ThumbnailItem item = new ThumbnailItem(templates.get(i));
            list.add(item);
        }
        adapter = new TemplateAdapter(list,context);
        recyclerView.setLayoutManager(new GridLayoutManager(context , 3));
        recyclerView.setAdapter(adapter);
    }

    public void fetchTemplates(){
        request = new JsonArrayRequest(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // showTemplates runs after every parsed element, so an n-element response rebuilds
                // the adapter n times. A malformed element is logged and skipped, and the elements
                // after it still load. The progress layout is hidden first, also for an empty array.
                progressLayout.setVisibility(View.GONE);
                // The recycler's own visibility is not changed here. The retry handlers make it
                // visible again before calling refresh.
                errorLayout.setVisibility(View.GONE);
                for (int i=0; i<response.length(); i++){
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String text = jsonObject.getString(jsonKey);
                        templateNames.add(text);
                        showTemplates(templateNames);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bad_20191));
                // setOnClickListener replaces the listener set by an earlier failure or by
                // showNetworkError, so a tap triggers only one retry.
                retryButton.setOnClickListener(new RetryClickListener(TemplateLoader.this));
                error.printStackTrace();
            }
        });
        VolleyManager.getInstance(context);
        VolleyManager.requestQueue.add(request);
    }
    public TemplateLoader(Context context, RecyclerView recyclerView, LinearLayout errorLayout, LinearLayout progressLayout, ImageView errorImage, Button retryButton){
        this.context = context;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.progressLayout = progressLayout;
        this.errorImage = errorImage;
        this.retryButton = retryButton;
    }
    /**
     * Same layout switch as a Volley error, but with the network-error image. Its inline retry
     * handler does the same steps as RetryClickListener.
     */
    public void showNetworkError(){
        this.progressLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ntwrkerre));
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CacheOfData(context);
                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refresh();
            }
        });
    }
    /**
     * Clearing templateNames before fetching makes the new response build a fresh list instead of
     * appending to the old one.
     */
    public void refresh() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            showNetworkError();
        } else {
            if(templateNames != null){
                templateNames.clear();
                new CacheOfData(context);
            } else {
                new CacheOfData(context);
            }
            fetchTemplates();
        }
    }
}
