/*
 * Binds template thumbnail URLs into grid cells, loading each with Glide and showing the no_image
 * drawable when a load fails. The constructor stores the given list in a static field and reverses
 * that same list object in place. TemplateViewHolder's click handler reads URLs by position from
 * this static list, so taps follow the reversed order that is shown.
 */
package app.templates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

import com.BelroRix.LogoMaker.LogoDesign.R;

import app.templates.online.ThumbnailItem;

import java.util.ArrayList;
import java.util.Collections;

public class TemplateAdapter extends RecyclerView.Adapter{
    public Context context;
    public static ArrayList<ThumbnailItem> templates;
    public TemplateAdapter(ArrayList<ThumbnailItem> templates, Context context){
        this.templates = templates;
        this.context = context;
        // Reversal happens after the list is stored, and it changes the caller's list object too.
        // For example, [a, b, c] is shown as c, b, a.
        Collections.reverse(templates);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = app.common.view.helper.ViewHelper.inflate(parent,R.layout.teams, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is loaded at its source
        // size instead of the view size.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(templates.get(position).url).override(Integer.MIN_VALUE,Integer.MIN_VALUE).error(R.drawable.no_image);

        requestBuilder.thumbnail(0.5F);
        // The listener returns false in both callbacks, so Glide still sets the image or the error
        // drawable itself.
        RequestListener requestListener = new TemplateRequestListener(TemplateAdapter.this);
        // replaces any listeners already set on the builder
        requestBuilder.requestListeners = null;
        ArrayList listeners = new ArrayList<>();
        requestBuilder.requestListeners = listeners;
        listeners.add(requestListener);
        requestBuilder.into(viewHolder.templateImage);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }
}
