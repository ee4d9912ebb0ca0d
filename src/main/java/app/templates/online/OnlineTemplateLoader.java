/*
 * Fetches a JSON array from url on Volley's shared queue, takes the string under jsonKey from each
 * object, and lists the URLs in a horizontal RecyclerView through a new OnlineImageAdapter. url
 * and jsonKey must be set before reload or fetchList runs. reload fetches only when a network is
 * connected, after clearing the URLs already gathered. Otherwise, or from the fourth failed
 * request on, a dialog offers to retry through reload or to close the activity and end the
 * process.
 */
package app.templates.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logo.ui.cache.CacheOfData;


import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTemplateLoader {
    public String jsonKey ;
    public Context context;
    public JsonArrayRequest request;
    public OnlineImageAdapter adapter;
    public String url ;
    /**
     * Grows with every response; reload is the only place it is cleared.
     */
    public ArrayList<String> items = new ArrayList <>();
    public RecyclerView recyclerView;
    /**
     * Never reset in this class, so the error threshold counts failures across all fetches.
     */
    public int retryCount = 0;

    public void populateAdapter(ArrayList<String> items){

        // This reads the static list only to discard it: thumbItems is rebound to a new list, and
        // the static one changes only when the adapter constructor stores this new list.
        ArrayList<ThumbnailItem> thumbItems = app.templates.online.OnlineImageAdapter.items;
        thumbItems = new ArrayList<ThumbnailItem>();
        for (int i=0; i < items.size(); i++){

            String url = items.get(i);
            ThumbnailItem laItem = new ThumbnailItem(url);
             thumbItems.add(laItem);
        }

        adapter = new OnlineImageAdapter(thumbItems, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void fetchList() {
        request = new JsonArrayRequest(Request.Method.GET, url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Each element triggers a full rebuild of the adapter and layout manager. A
                // two-element array builds two adapters, and the last one holds both URLs.
                for (int i =0; i < response.length(); i++){
                    try {

                        JSONObject resObject = response.getJSONObject(i);
                        // getString throws when the key is absent, so that element is skipped and
                        // the loop goes on.
                        String url = resObject.getString(jsonKey);
                        items.add(url);
                        populateAdapter(items);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Drawable tosEr = context.getResources().getDrawable(R.drawable.bad_20191);
                retryCount += 1;
                // The dialog appears on the fourth failure and again on each one after it; earlier
                // failures are only logged.
                if (retryCount > 3 ){
                    String message ="Server Busy";
                    showErrorDialog(message, tosEr);
                } else {
                    Log.v("MSG: ", "Already data loaded");
                }
                error.printStackTrace();
            }
        });

        // Creates the queue on first use; VolleyManager.requestQueue is static and null until this
        // runs.
        VolleyManager.getInstance(context);
        VolleyManager.requestQueue.add(request);

    }

    public void reload() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The device counts as connected only when an active network exists and reports itself
        // connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected){
            if (items != null ) {
                items.clear();
                items.removeAll(items);
                new CacheOfData(context);
            }
            fetchList();
        }else {
            Drawable ntwkErr = context.getResources().getDrawable(R.drawable.ntwrkerre);
            String message ="Network Connection Error";
            showErrorDialog(message, ntwkErr);
        }
    }

    public OnlineTemplateLoader(Context context, RecyclerView col){
        this.context = context;
        this.recyclerView = col;
    }

    public void showErrorDialog(String message, Drawable ntwkErr) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.network_error);
        TextView yes = (TextView) dialog.findViewById(R.id.unsaveYes);
        TextView no = (TextView) dialog.findViewById(R.id.unsaveNo);
        TextView errorInfo = (TextView) dialog.findViewById(R.id.errorInfo);
        // The message and the image vary by cause: lost network or a busy server.
        errorInfo.setText(message);

        ImageView errorImg = dialog.findViewById(R.id.errorInfoImage);
        errorImg.setImageDrawable(ntwkErr);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CacheOfData(context);
                reload();
                dialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs context to be an Activity; System.exit(0) then stops the
                // process after the finish request.
                dialog.dismiss();
                ((Activity)context).finish();
                System.exit(0);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }
}
