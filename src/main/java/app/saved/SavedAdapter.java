/*
 * RecyclerView adapter over a list of saved image files: each row holder is inflated from the
 * save_item layout, and binding loads the file at that position into the holder's thumbnail
 * through Glide.
 */
package app.saved;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.io.File;
import java.util.ArrayList;

public class SavedAdapter extends RecyclerView.Adapter
{
    public ArrayList<File> files;
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        SavedViewHolder savedViewHolder = (SavedViewHolder) viewHolder;
        RequestManager with = Glide.with(context);

        File file = files.get(position);
        // Glide builds a drawable request from the file and targets the holder's thumbnail view.
        RequestBuilder<Drawable> format = with.asDrawable();
        format.load(file);
        format.into(savedViewHolder.thumbnail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.save_item, parent, false);
        return new SavedViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // A null files list makes size() throw; the catch logs it and the count stays 0, so the
        // list shows empty.
        int count = 0;
        try {
            count =  files.size();
        }catch (Exception e){
            Log.d("ex","exception");
        }
        return count;
    }

    public SavedAdapter(ArrayList<File> files, Context context) {
        this.files = files;
        this.context = context;
    }
}
