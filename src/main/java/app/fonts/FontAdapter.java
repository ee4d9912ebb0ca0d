/*
 * Binds a list of MaskItem entries to font sample rows. Each row's card takes the colour of
 * item.resId, and its sample text the typeface loaded from the asset path in item.name. A tap on a
 * row loads that asset again and sets the typeface on the text of every EditableLogoView in
 * CreateLogo.stickerViewLayout whose selection frame is visible. The list is the caller's own and
 * is read on every bind and every tap.
 */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.logo.editor.EditableLogoView;
import app.logo.ui.mask.MaskItem;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.util.ArrayList;

/**
 * Font samples: each row shows a sample text in the font file item.name (an asset) on a card of
 * colour item.resId. A tap sets that typeface on the selected text stickers.
 */
public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list is kept as given, and getItemCount follows its size.
     */
    public ArrayList<MaskItem> fonts;

    public FontAdapter(Context context, ArrayList<MaskItem> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false because RecyclerView adds the row itself, while parent still gives the
        // layout params.
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fH = (FontViewHolder) holder;
        MaskItem item = fonts.get(position);
        fH.card.setCardBackgroundColor(context.getResources().getColor(item.resId));
        // A typeface is built from the asset on every bind, and again on a tap.
        fH.sample.setTypeface(Typeface.createFromAsset(context.getAssets(), item.name));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's context and fonts.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView sample;

        public FontViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.fontCard);
            sample = itemView.findViewById(R.id.fontSample);
            // The listener is set once per holder, not once per bind, so the row is looked up at
            // tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when tapped, so a recycled holder uses the font
                    // of the row it shows now.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts.get(getAdapterPosition()).name);
                    // Only text stickers whose selection frame is visible count as selected.
                    int count = CreateLogo.stickerViewLayout.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = CreateLogo.stickerViewLayout.getChildAt(i);
                        if (child instanceof EditableLogoView
                                && ((EditableLogoView) child).selectionFrame.getVisibility() == View.VISIBLE) {
                            ((EditableLogoView) child).editText.setTypeface(typeface);
                        }
                    }
                }
            });
        }
    }
}
