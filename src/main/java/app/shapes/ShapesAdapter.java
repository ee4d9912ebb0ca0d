/*
 * Grid adapter for shape thumbnails: each cell inflates shapes_items into a ShapeViewHolder, and
 * binding loads the item's url through Glide. The list lives in a static field that each
 * constructor overwrites, so all instances and every ShapeViewHolder click read the newest list.
 */
package app.shapes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.online.ThumbnailItem;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

public class ShapesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ArrayList<ThumbnailItem> shapes = new ArrayList<>();

    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View shapesItems = LayoutInflater.from(parent.getContext()).inflate(R.layout.shapes_items, parent, false);
        return new ShapeViewHolder(shapesItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder shapeHolder = (ShapeViewHolder) holder;
        com.bumptech.glide.Glide.with(context).load(shapes.get(position).url).into(shapeHolder.imageView);
    }

    @Override
    public int getItemCount() {
        // The count reads the static list, so it reflects whichever adapter was built last.
        return shapes.size();
    }

    public ShapesAdapter(ArrayList<ThumbnailItem> shapes, Context context) {
        ShapesAdapter.shapes = shapes;
        this.context = context;
    }
}
