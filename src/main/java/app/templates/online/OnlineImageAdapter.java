/*
 * Binds each URL in the static items list to a ThumbnailHolder and loads it with Glide.
 * ThumbnailHolder reads the same static list by position when a cell is tapped, and every new
 * adapter replaces that list for all holders.
 */
package app.templates.online;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.view.helper.ViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

public class OnlineImageAdapter extends RecyclerView.Adapter {
    public Context context;

    public static ArrayList<ThumbnailItem> items = new ArrayList<ThumbnailItem>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder inHolder, int position) {

        ThumbnailHolder holder = (ThumbnailHolder) inHolder;
        RequestBuilder<Drawable> request = Glide.with(context).load(items.get(position).url);
        // Requests a half-size preview of the same URL, which shows until the full image is ready.
        request.thumbnail(0.5f);
        request.into(holder.thumbnail);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(ViewHelper.inflate(parent, R.layout.online_image_holder, parent, false));
    }

    public OnlineImageAdapter(ArrayList<ThumbnailItem> items, Context context){
        // Assigns the static field, not a per-instance one.
        this.items = items;
        this.context = context;
    }
}
