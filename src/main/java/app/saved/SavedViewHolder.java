/*
 * Row holder for saved work that sizes each row to a square one third of the screen width. A tap
 * on the thumbnail stores the row's adapter position in SaveWork.selectedPosition, the index the
 * delete handler later uses, then opens ShowSave.
 */
package app.saved;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMakerPro.SavedWork.SaveWork;
import com.BelroRix.LogoMakerPro.SavedWork.ShowSave;
import com.karumi.dexter.R;

public class SavedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    public ImageView thumbnail;

    @Override
    public void onClick(View view)
    {
        if(view == thumbnail)
        {
            SaveWork.selectedPosition = getAdapterPosition();
            view.getContext().startActivity(new Intent(view.getContext(), ShowSave.class));
        }
    }

    public SavedViewHolder(View itemView)
    {
        super(itemView);

        thumbnail = itemView.findViewById(R.id.image);

        final Context context = itemView.getContext();
        RelativeLayout s = itemView.findViewById(com.BelroRix.LogoMaker.LogoDesign.R.id.s);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);

        // Both sides use the screen width over three, so a 1080-pixel-wide display gives 360 by
        // 360 rows.
        int height = displaymetrics.widthPixels / 3;
        int width = displaymetrics.widthPixels / 3;

        s.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // The holder itself is the listener, so onClick acts only when the clicked view is the
        // thumbnail.
        thumbnail.setOnClickListener(this);
    }
}
