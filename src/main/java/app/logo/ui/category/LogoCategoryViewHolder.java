/*
 * Looks up the name text and card of an inflated category row once, so binding and the click
 * listener can reuse them.
 */
package app.logo.ui.category;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;

public class LogoCategoryViewHolder extends RecyclerView.ViewHolder {
  public TextView nameView;
  public CardView cardView;
  public LogoCategoryViewHolder(View itemView) {
    super(itemView);
    nameView = itemView.findViewById(R.id.tv_logoCateName);
    cardView = itemView.findViewById(R.id.logoCatCardView);
  }
}
