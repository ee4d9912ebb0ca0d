/*
 * Selects a category when its card is tapped. It highlights the card and stores the category's
 * name and list address in the adapter's static fields. It then shows the name in the editor's
 * label and points the shared logo loader at the new address before reloading.
 */
package app.logo.ui.category;

import android.view.View;

import app.design.LogoCategoryPanel;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class LogoCategoryClickListener implements View.OnClickListener {
  public final LogoCategoryViewHolder item;
  public final int position;
  public final LogoCategoryAdapter holder;

  @Override
  public void onClick(View v) {
    // The rebind this requests runs on a later layout pass, after selected is updated below, which
    // clears the old highlight.
    holder.notifyDataSetChanged();
    item.cardView.setBackgroundColor(item.cardView.getContext().getResources().getColor(R.color.blue));
    holder.selected = position;
    LogoCategoryAdapter.tag = LogoCategoryAdapter.categories.get(holder.selected).name;
    CreateLogo.logoCategoryName.setText("  " + LogoCategoryAdapter.tag + "  ");
    LogoCategoryAdapter.categoriesUrl = LogoCategoryAdapter.categories.get(position).url;
    LogoCategoryPanel.logoLoader.url = LogoCategoryAdapter.categoriesUrl;
    LogoCategoryPanel.logoLoader.jsonKey = "name";
    LogoCategoryPanel.logoLoader.retryLoad();
  }

  public LogoCategoryClickListener(LogoCategoryAdapter holder, LogoCategoryViewHolder item, int position) {
    this.holder = holder;
    this.item = item;
    this.position = position;
  }
}
