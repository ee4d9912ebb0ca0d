/*
 * Maps seek-bar progress 0–255 to the alpha of CreateLogo.subItemHolderLayout and redraws it; the
 * touch callbacks and the constructor argument do nothing.
 */
package app.design;

import com.BelroRix.LogoMakerPro.CreateLogo;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AlphaSeekListener implements DiscreteSeekBar.OnProgressChangeListener{

	public AlphaSeekListener(LogoDesignPanel logoDesignPanel) {
	}

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
		// The cast comes before the division, so this is float division. For example, 128 gives
		// about 0.502. Integer division would give 0 for every value below 255.
		CreateLogo.subItemHolderLayout.setAlpha((float)value/255);
		CreateLogo.subItemHolderLayout.invalidate();
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
	}
}
