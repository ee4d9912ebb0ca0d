/*
 * Shows each URL in the static items list as an image in an HdImageHolder, loaded with Glide. The
 * list is static so that a holder can look up the URL of a tapped item by its position. Each new
 * adapter replaces that list for every holder.
 */
package app.templates.hd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.online.ThumbnailItem;

import app.common.view.helper.ViewHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

public class HdImageAdapter extends RecyclerView.Adapter {
    public Context context;

    public static ArrayList<ThumbnailItem> items = new ArrayList<ThumbnailItem>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder inHolder, int position) {

        HdImageHolder holder = (HdImageHolder) inHolder;
        RequestBuilder<Drawable> request = Glide.with(context).load(items.get(position).url);
        // Adds a half-size preview request for the same URL, which shows until the full image
        // arrives.
        request.thumbnail(0.5f);
        request.into(holder.thumbnail);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HdImageHolder(ViewHelper.inflate(parent, R.layout.online_image_holder, parent, false));
    }

    public HdImageAdapter(ArrayList<ThumbnailItem> items, Context context){

        this.items = items;
        this.context = context;
    }
}
