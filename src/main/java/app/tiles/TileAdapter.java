/*
 * Binds a list of MaskItem tiles to image rows that show each item's resource. A tap decodes that
 * resource into a bitmap. For every text sticker in CreateLogo.stickerViewLayout whose selection
 * frame is visible, it sets a repeating drawable of that bitmap as the sticker's background view.
 * The list is the caller's own and is read on every bind and every tap.
 */
package app.tiles;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.logo.editor.EditableLogoView;
import app.logo.ui.mask.MaskItem;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.util.ArrayList;

/**
 * Tile images (item.resId). A tap repeats the tile as the background of the selected text
 * stickers.
 */
public class TileAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list as given; both the row count and the tapped tile come from it.
     */
    public ArrayList<MaskItem> tiles;
    public Context context;

    public TileAdapter(ArrayList<MaskItem> tiles, Context context) {
        this.tiles = tiles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView attaches each row itself.
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.back_shapes_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TileViewHolder) holder).image.setImageResource(tiles.get(position).resId);
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    public class TileViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TileViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.items);
            // Set once per holder. The tile is found from the position at tap time, so recycled
            // rows pick the right one.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int resId = tiles.get(getAdapterPosition()).resId;
                    int count = CreateLogo.stickerViewLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = CreateLogo.stickerViewLayout.getChildAt(i);
                        if (child instanceof EditableLogoView
                                && ((EditableLogoView) child).selectionFrame.getVisibility() == View.VISIBLE) {
                            // A new drawable for each sticker, so one sticker's opacity leaves the
                            // others unchanged. Same tile mode and target density as the textures.
                            BitmapDrawable tile = new BitmapDrawable(context.getResources(),
                                    BitmapFactory.decodeResource(context.getResources(), resId));
                            tile.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            // The drawn tile size is pixel size times 100 over the bitmap's
                            // density. For example, a 300 px tile decoded at 400 dpi is drawn 75
                            // px wide.
                            tile.setTargetDensity(100);
                            ((EditableLogoView) child).backgroundView.setBackground(tile);
                        }
                    }
                }
            });
        }
    }
}
