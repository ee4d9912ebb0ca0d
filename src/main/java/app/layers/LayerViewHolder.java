/*
 * Wires one layer row to the stickers in CreateLogo.stickerViewLayout. The front button raises the
 * row's sticker to the top of the drawing order and moves the row to the end of
 * LayerAdapter.items. The eye button toggles the content of every sticker whose controls are
 * showing. Tapping the number, text or image selects the sticker through enableLayer, which runs
 * cleanUpEmptyStickers first; that cleanup hides all controls, drops empty text stickers with
 * their rows and hides the keyboard. selectedIndex, lastIndex and visibilityToggleCount are
 * static, so all rows share them.
 */
package app.layers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.logo.editor.EditableLogoView;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;

import java.util.Collections;
import java.util.Objects;

/**
 * Row for one layer. Its handlers act on the child of CreateLogo.stickerViewLayout at the row's
 * index, so items and the container's children must stay in the same order.
 */
public class LayerViewHolder extends RecyclerView.ViewHolder {

    public  TextView layerText;
    public  TextView stickerText;
    public  ImageView layerImage;
    /**
     * Position of the last clicked row, taken from getAdapterPosition, which is
     * RecyclerView.NO_POSITION (-1) while the row has no current position.
     */
    public static int selectedIndex;
    public static  int lastIndex;
    /**
     * Clicks on any row's eye button, counted together: the clicked row shows the notvisible icon
     * on odd totals and the visible icon on even ones.
     */
    public static int visibilityToggleCount;
    public  Button visibleButton;
    public  Button bringToFrontButton;

    public LayerViewHolder(@NonNull View itemView) {
        super(itemView);
        // All five views are looked up once per holder and reused each time the row is rebound.
        layerText = (TextView) itemView.findViewById(R.id.layerText);
        stickerText = (TextView)itemView.findViewById(R.id.stickerText);
        layerImage = (ImageView) itemView.findViewById(R.id.layImage);
        visibleButton = (Button)itemView.findViewById(R.id.visibleStickerBtn);
        bringToFrontButton = (Button)itemView.findViewById(R.id.bTofStickerBtn);

        bringToFrontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so it reflects moves made since the row was bound.
                selectedIndex =getAdapterPosition();
                // bringToFront draws the view last among its siblings, and the matching row is
                // moved to the end of the list the same way.
                lastIndex = LayerAdapter.items.size()-1;
                int last =LayerAdapter.items.size()-1;
                View stickerView = CreateLogo.stickerViewLayout.getChildAt(selectedIndex);
                // Acts only when the sticker's controls show, that is when it is the selected one.
                // With four rows and selectedIndex 1, remove(1) returns the row, add appends it at
                // 3, and notifyItemMoved(1, 3) animates the move.
                if(stickerView instanceof LogoEditorView && ((LogoEditorView) stickerView).bringToFrontButton.getVisibility()== View.VISIBLE) {
                    try {
                        ((LogoEditorView) stickerView).bringToFront();
                        LayerAdapter.items.add(LayerAdapter.items.remove(selectedIndex));
                        CreateLogo.layerAdapter.notifyItemMoved(selectedIndex,lastIndex);
                    } catch (Exception e) {
                        e.printStackTrace();;
                    }
                }
                // Same move for a text sticker, gated on its selection frame being shown.
                if(stickerView instanceof EditableLogoView && ((EditableLogoView) stickerView).selectionFrame.getVisibility()== View.VISIBLE) {
                    try {
                        ((EditableLogoView) stickerView).bringToFront();
                        LayerAdapter.items.add(LayerAdapter.items.remove(selectedIndex));
                        CreateLogo.layerAdapter.notifyItemMoved(selectedIndex,last);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
              else {Log.v( "Error: ", "Unidentified Bug");}

            }
        });
        // Toggles stickers found by their shown controls, not the sticker at this row's index.
        visibleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visibilityToggleCount++;
                // The counter rises before the test, so the first click (count 1) shows the
                // notvisible icon.
                if(visibilityToggleCount %2==1)
                {

                    visibleButton.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.notvisible));
                }
                if(visibilityToggleCount %2==0)
                {
                    visibleButton.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.visible));

                }
                // Only stickers with visible controls are toggled. Each keeps its own counter
                // (visibilityToggleCount on either type), so it hides on its odd clicks and reappears
                // on even ones.
                int childCount = CreateLogo.stickerViewLayout.getChildCount();
                for(int i=0;i<childCount;i++)
                {
                    View v = CreateLogo.stickerViewLayout.getChildAt(i);
                    // A logo sticker hides or shows its backHolder, a text sticker its editText;
                    // the sticker view itself stays in the container.
                    if(v instanceof LogoEditorView && ((LogoEditorView) v).bringToFrontButton.getVisibility()== View.VISIBLE)
                    {
                        ((LogoEditorView) v).visibilityToggleCount++;
                        if(((LogoEditorView) v).visibilityToggleCount%2==1)
                        {
                            ((LogoEditorView) v).backHolder.setVisibility(View.INVISIBLE);
                        }
                        if(((LogoEditorView) v).visibilityToggleCount%2==0)
                        {
                            ((LogoEditorView) v).backHolder.setVisibility(View.VISIBLE);
                        }
                    }
                     else if(v instanceof EditableLogoView && ((EditableLogoView) v).selectionFrame.getVisibility()== View.VISIBLE)
                    {
                        ((EditableLogoView) v).visibilityToggleCount++;
                        if(((EditableLogoView)v).visibilityToggleCount%2==1)
                        {
                            ((EditableLogoView) v).editText.setVisibility(View.INVISIBLE);
                        }
                        if(((EditableLogoView) v).visibilityToggleCount%2==0)
                        {
                            ((EditableLogoView) v).editText.setVisibility(View.VISIBLE);
                        }
                    }
                    else { Log.v( "Error: ", "Unidentified Bug");}
                }
            }
        });
        // The number, the label and the image each select this row's sticker the same way.
        layerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex =getAdapterPosition();
                enableLayer(LayerViewHolder.this,selectedIndex);
            }
        });
        stickerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex =getAdapterPosition();
                enableLayer(LayerViewHolder.this,selectedIndex);
            }
        });
        layerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = getAdapterPosition();
              enableLayer(LayerViewHolder.this,selectedIndex);
            }
        });
    }


    /**
     * Hides the controls of every sticker and drops empty text stickers with their rows, then
     * enables the sticker at selectedIndex unless it was dropped. The view is fetched before the
     * cleanup runs. If the index is out of range, getChildAt returns null and nothing is enabled.
     */
    public static void enableLayer(LayerViewHolder layerHolder, int selectedIndex){
        // A null holder throws NullPointerException here, before any sticker is touched.
        Objects.requireNonNull(layerHolder);
        View stickerView = CreateLogo.stickerViewLayout.getChildAt(selectedIndex);
        if(stickerView instanceof LogoEditorView)
        {
            // Unlike the text branch below, enabling here does not check whether the cleanup
            // removed the view.
            layerHolder.cleanUpEmptyStickers();
            LogoEditorView sticker = (LogoEditorView) stickerView;
            sticker.setEnabledAll(true);
        }
        if(stickerView instanceof EditableLogoView)
        {
            layerHolder.cleanUpEmptyStickers();
            EditableLogoView sticker = (EditableLogoView) stickerView;
            // An empty text is dropped by the cleanup and is not selected.
            if (sticker.getParent() != null) sticker.setEnabledAll(true);
        }
        else {Log.v( "Error: ", "Unidentified Bug");}
    }

    /**
     * Hides the edit controls on every sticker, removes text stickers with empty text and their
     * rows, and hides the soft keyboard.
     */
    public void cleanUpEmptyStickers() {
        EditableLogoView sticker;
        LogoEditorView sticker1;
        int children = CreateLogo.stickerViewLayout.getChildCount();
        Log.e( "devlog", "count : " + children );
        // From the last child, so that removing one does not shift the children still to come.
        for (int i = children - 1; i >= 0; i--) {
            if (CreateLogo.stickerViewLayout.getChildAt( i ) instanceof EditableLogoView) {
                 // Looks the child up again by its id through the activity; the cast throws
                 // ClassCastException when itemView's context is not an Activity.
                 sticker = ((EditableLogoView) ((Activity) itemView.getContext()).findViewById( CreateLogo.stickerViewLayout.getChildAt( i ).getId() ));

                sticker.hideEditControls();
                // removeItem matches rows by id, so the row goes only if its LayerItem was given
                // this view's id.
                if(sticker.editText.getText().toString().isEmpty()) {
                    CreateLogo.stickerViewLayout.removeView( sticker );
                    CreateLogo.layerAdapter.removeItem(sticker.getId());
                }

                Activity activity = (Activity) itemView.getContext();
                // Runs once for each text sticker. getCurrentFocus returns null when nothing has
                // focus; the resulting NullPointerException is caught and ignored, leaving the
                // keyboard as it is.
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                try{
                    inputManager.hideSoftInputFromWindow(
                            activity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }catch (Exception e)
                {

                }

            }
            else if (CreateLogo.stickerViewLayout.getChildAt( i ) instanceof LogoEditorView) {
                // Logo stickers only lose their controls; they stay in the container.
                sticker1 = ((LogoEditorView) ((Activity) itemView.getContext()).findViewById( CreateLogo.stickerViewLayout.getChildAt( i ).getId() ));

                sticker1.hideControls();

            }

        }
    }
}
