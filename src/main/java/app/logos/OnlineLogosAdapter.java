/*
 * Feeds the online logo grid from a static list of LogoUrl and loads each cell's image with Glide.
 * The constructor stores the given list in that static field, which OnlineLogoViewHolder reads on
 * taps, and reverses it in place, so the caller's list flips too.
 */
package app.logos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineLogosAdapter extends RecyclerView.Adapter {
   public static ArrayList<LogoUrl> logos = new ArrayList<>();
   public Context context;

    public OnlineLogosAdapter(ArrayList<LogoUrl> logos, Context context) {
        this.logos = logos;
        this.context = context;
        Collections.reverse(logos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.online_logos_items,viewGroup,false);
        return new OnlineLogoViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OnlineLogoViewHolder onlineLogoViewHolder =(OnlineLogoViewHolder) viewHolder;
        onlineLogoViewHolder.logoImage.setPadding(5,5,5,5);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the full-size image is requested;
        // no_image is shown if loading fails.
        RequestBuilder req = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(logos.get(i).url).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).error(R.drawable.no_image);
        // A half-size thumbnail is shown while the full image loads.
        req.thumbnail(0.5f);
        LogoLoadListener logoLoadListener = new LogoLoadListener(OnlineLogosAdapter.this);
        // Sets the request's listener list directly to a fresh one holding only this listener.
        req.requestListeners = null;
        List list = new ArrayList<>();
        req.requestListeners = list;
        list.add(logoLoadListener);
        req.into(onlineLogoViewHolder.logoImage);
    }

    @Override
    public int getItemCount() {
        return logos.size();
    }
}
