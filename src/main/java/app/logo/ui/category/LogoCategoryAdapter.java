/*
 * Lists logo categories as cards and highlights the selected one. The list, the selected name and
 * its list address are static, so every adapter instance and LogoCategoryClickListener share them.
 * Building an adapter replaces the shared list with the one passed in.
 */
package app.logo.ui.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.util.ArrayList;

public class LogoCategoryAdapter extends RecyclerView.Adapter {
  public static String tag = "LOGOS";
  public static String categoriesUrl = "https://logos.example/LogoMaker/ArraysData/ThreeDLogos.txt";
  public static ArrayList<LogoCategory> categories = new ArrayList<>();
  /**
   * Index of the highlighted card; it starts at 0, so the first category is highlighted before any
   * tap.
   */
  public int selected = 0;

  public LogoCategoryAdapter(Context context, ArrayList<LogoCategory> arrayList) {
    categories = arrayList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new LogoCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_cate_items,parent,false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LogoCategoryViewHolder vH = (LogoCategoryViewHolder) holder;
    vH.nameView.setText(categories.get(position).name);
    // A new listener is made on each bind, so it carries the row's current position.
    vH.cardView.setOnClickListener(new LogoCategoryClickListener(this,vH,position));
    vH.cardView.setBackgroundColor(selected == position ?
        vH.cardView.getContext().getResources().getColor(R.color.blue):
        vH.cardView.getContext().getResources().getColor(R.color.backGroundColor));
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }
}
