/*
 * Finds the row's image view and gives it one click listener, which applies the tapped mask to the
 * editor's masked layout.
 */
package app.logo.ui.mask;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class MaskViewHolder extends RecyclerView.ViewHolder {
  public ImageView image;
  public MaskViewHolder(View itemView) {
    super(itemView);
    image = itemView.findViewById(R.id.items);
    image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at tap time, so a recycled holder uses the row it currently shows.
        CreateLogo.maskedLayout.setMask(MaskAdapter.masks.get(getAdapterPosition()).resId);
        CreateLogo.maskedLayout.invalidate();
      }
    });
  }
}
