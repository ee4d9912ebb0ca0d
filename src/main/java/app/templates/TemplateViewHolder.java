/*
 * Grid cell for one template. It sizes its layout to a square one third of the screen width and,
 * on a tap, opens CreateLogo after recording the choice in the static selectedTemplate. Position 0
 * sets selectedTemplate to an empty string and also shows an ad when MainActivity.adManager
 * exists. Any later position stores that item's URL from TemplateAdapter.templates. The Intent
 * carries no extras, so the choice reaches CreateLogo only through static fields.
 */
package app.templates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;

public class TemplateViewHolder extends RecyclerView.ViewHolder {

    public ImageView templateImage;
    public static String selectedTemplate;
    public TemplateViewHolder(@NonNull final View itemView) {
        super(itemView);
        templateImage = itemView.findViewById(R.id.tempImages);
        Context mContext = itemView.getContext();
        RelativeLayout relativeLayout = itemView.findViewById(R.id.s);
        // For example, on a 1080 px wide screen each cell is 1080 / 3 = 360 px square.
        int width = app.common.view.helper.ViewHelper.getDisplayMetrics(((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()).widthPixels / 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        relativeLayout.setLayoutParams(layoutParams);
        templateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to true first, so both useTemplateImage checks below take their branch in
                // this handler.
                MainTemplates.useTemplateImage = true;
                // getAdapterPosition returns NO_POSITION (-1) while the row is not bound to a
                // current position. In that case neither branch runs and nothing opens.
                int position = getAdapterPosition();
                if (position == 0) {
                    selectedTemplate = null;
                    if(MainTemplates.useTemplateImage){
                        selectedTemplate = "";
                        final Intent intent = new Intent(itemView.getContext(), CreateLogo.class);
                        itemView.getContext().startActivity(intent);
                        // The ad is shown after the activity is started, and the cast requires the
                        // cell's context to be an Activity.
                        if (MainActivity.adManager != null) {
                            MainActivity.adManager.show((Activity) itemView.getContext());
                        } else {
                            Log.v("Error: ", "Failed to load ad");
                        }
                    }
                }
                if (position > 0) {
                    selectedTemplate = TemplateAdapter.templates.get(position).url;
                    if(MainTemplates.useTemplateImage) {
                        selectedTemplate = TemplateAdapter.templates.get(position).url;
                        final Intent intent = new Intent(itemView.getContext(), CreateLogo.class);
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
        });
    }
}
