/*
 * Sizes one thumbnail cell and, on tap, sets the shared background image of the logo editor. The
 * first item clears that image; any later item clears it and then loads that item's URL into it
 * with Glide. Both branches use the static CreateLogo.backImage and the static URL list in
 * OnlineImageAdapter, so both must be set before a tap.
 */
package app.templates.online;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.helper.ViewHelper;

import com.bumptech.glide.Glide;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

public class ThumbnailHolder extends RecyclerView.ViewHolder {

    /**
     * The image view that both displays the thumbnail and receives the tap.
     */
    public ImageView thumbnail;

    public ThumbnailHolder(View inView){
        super(inView);
        thumbnail = (ImageView) inView.findViewById(R.id.thumbnail);

        Context context = inView.getContext();
        WindowManager man = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display dis = man.getDefaultDisplay();
        DisplayMetrics met = ViewHelper.getDisplayMetrics(dis);

        FrameLayout stCard = (CardView) inView.findViewById(R.id.subTempsCard);
        // Uses the same sizing as the HD cells: width/7 minus the 20 px of left and right margins.
        // At 720 px wide each card is 82 px square and takes 102 px with margins, so seven fit
        // across.
        int stSiton = (met.widthPixels/7)-20;
        LinearLayout.LayoutParams stalp = new LinearLayout.LayoutParams(stSiton, stSiton);
        stalp.setMargins(10,10,10,10);
        stCard.setLayoutParams(stalp);


        thumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               // The first item clears the background image
               if (getAdapterPosition() == 0){
                   ImageView backImage = CreateLogo.backImage;

                   if (backImage != null  ) {
                       backImage.setBackground(null);
                       backImage.setColorFilter(0);
                       backImage.setImageResource(0);
                       backImage.setBackgroundColor(Color.TRANSPARENT);
                   } else {
                       Log.v("MSG: ", "Already Null");
                   }
                   // These calls run whatever the check above found, so CreateLogo.backImage
                   // must be set before any thumbnail is tapped.
                   CreateLogo.backImage.setBackground(null);
                   CreateLogo.backImage.setColorFilter(0);
                   CreateLogo.backImage.setImageResource(0);
                   CreateLogo.backImage.setBackgroundColor(Color.TRANSPARENT);
                   CreateLogo.backImage.setImageDrawable(null);





               }



                int position;
                // When the holder is unbound, getAdapterPosition returns -1, so neither branch
                // runs and the tap does nothing.
                if (getAdapterPosition()>0){
                    position = getAdapterPosition();


                    if (CreateLogo.backImage.getBackground() != null  ) {
                        CreateLogo.backImage.setBackground(null);
                        CreateLogo.backImage.setColorFilter(0);
                        CreateLogo.backImage.setImageResource(0);
                        CreateLogo.backImage.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        Log.v("MSG: ", "Already Null");
                    }


                    // This reset runs whether or not the check above found a background, so a
                    // stale image is cleared before Glide's load begins.
                    CreateLogo.backImage.setBackground(null);
                    CreateLogo.backImage.setColorFilter(0);
                    CreateLogo.backImage.setImageResource(0);
                    CreateLogo.backImage.setBackgroundColor(Color.TRANSPARENT);

                    // Glide loads asynchronously, so the view stays empty until the image at this
                    // position's URL arrives.
                    Glide.with(inView.getContext()).load(OnlineImageAdapter.items.get(position).url).into(CreateLogo.backImage);
                    CreateLogo.backImage.invalidate();
                }

            }
        });
    }
}
