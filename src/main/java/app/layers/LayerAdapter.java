/*
 * Feeds the layer list from a static list of LayerItem, so every adapter instance shows the same
 * rows. Each row is inflated from the layerss layout into a LayerViewHolder and filled with the
 * item's id, text and bitmap; removeItem drops rows by sticker id and notifies the view.
 */
package app.layers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

public class LayerAdapter extends RecyclerView.Adapter {
    /**
     * Appended to by OnlineLogoViewHolder when a sticker is added and reordered by
     * LayerViewHolder.
     */
    public  static ArrayList<LayerItem> items = new ArrayList<>();

    /**
     * The context is not kept.
     */
    public LayerAdapter(Context context)
    {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layerss,viewGroup,false);
        return new LayerViewHolder(layout);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LayerViewHolder messageViewHolder =(LayerViewHolder)viewHolder;
        messageViewHolder.layerText.setText(String.valueOf(items.get(i).id));
        messageViewHolder.stickerText.setText(items.get(i).text);
        messageViewHolder.layerImage.setImageBitmap(items.get(i).bitmap);
        messageViewHolder.layerText.invalidate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Drops the row of the sticker with this id, as when that sticker leaves the canvas. */
    public void removeItem(int id) {
        // Walks from the end so a removal does not shift entries still to check; every match goes,
        // so for ids 3, 5, 3 removeItem(3) removes position 2, then position 0.
        for (int position = items.size() - 1; position >= 0; position--) {
            if (items.get(position).id == id) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }
}
