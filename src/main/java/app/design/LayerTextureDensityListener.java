/*
 * Maps the discrete bar's value to a target density for the shared layer texture, or asks the user
 * to pick a texture first when none is set. No state is kept here beyond the panel used for the
 * toast context.
 */
package app.design;

import android.widget.Toast;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.elrora.OnlineImageViewHolder;

/**
 * Acts only on the static OnlineImageViewHolder.layerTexture, never on the stickers.
 */
public class LayerTextureDensityListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final StylePanel editor;


    public LayerTextureDensityListener(StylePanel stylePanel) {

        editor = stylePanel;

    }


    /**
     * Touch start and stop need nothing, because every value change is handled in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int i, boolean fromUser) {

        // Higher slider value gives a lower target density
        int density =(101-i);

        // A toast is shown on every change until a texture is chosen.
        if(OnlineImageViewHolder.layerTexture!=null){

            // For example, i = 1 gives density 100 and i = 100 gives density 1.
            OnlineImageViewHolder.layerTexture.setTargetDensity(density);

        }else{

            Toast.makeText(editor.context, "Please Select A Texture First", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

    }
}
