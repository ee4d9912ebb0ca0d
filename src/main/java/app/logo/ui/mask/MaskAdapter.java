/*
 * Shows mask thumbnails, loading each drawable resource with Glide. The mask list is static and
 * replaced by each new adapter, and MaskViewHolder reads it directly by adapter position when a
 * mask is tapped.
 */
package app.logo.ui.mask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MaskAdapter extends RecyclerView.Adapter {
  public Context context;
  public static ArrayList<MaskItem> masks = new ArrayList<>();

  public MaskAdapter(Context context, ArrayList<MaskItem> arrayList) {
    this.context = context;
    masks = arrayList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.back_shapes_items,parent,false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MaskViewHolder mH = (MaskViewHolder) holder;
    // Glide loads the resource id into the row's image view, tied to the stored context.
    Glide.with(context).load(masks.get(position).resId).into(mH.image);
  }

  @Override
  public int getItemCount() {
    return masks.size();
  }
}
