/*
 * Shows a list of ThumbnailItem URLs as image rows. Each bound row loads its item's URL into the
 * holder's thumbnail view through Glide. The item list is kept in a static field, so constructing
 * a new adapter replaces the list that every adapter and holder reads. OnlineImageViewHolder's
 * click handler looks up the tapped URL in that same list by position, so the list must match the
 * adapter currently attached.
 */
package app.elrora;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.BelroRix.LogoMaker.LogoDesign.R;

import app.templates.online.ThumbnailItem;

import java.util.ArrayList;

public class OnlineImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public static ArrayList<ThumbnailItem> images = new ArrayList<>();
    public OnlineImageAdapter(ArrayList<ThumbnailItem> images, Context context){
        OnlineImageAdapter.images = images;
        this.context = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = app.common.view.helper.ViewHelper.inflate(parent,R.layout.online_image_holder, parent, false);
        return new OnlineImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OnlineImageViewHolder viewHolder = (OnlineImageViewHolder) holder;
        // Loads the URL at this row's position with the adapter's context and asks Glide for a
        // half-size thumbnail before the full image.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(images.get(position).url);
        requestBuilder.thumbnail(0.5F);
        requestBuilder.into(viewHolder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return OnlineImageAdapter.images.size();
    }
}
