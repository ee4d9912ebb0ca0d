/*
 * Holds the three rotation bars. It caps each bar at 180 and attaches the listener for that bar's
 * own axis, passing this instance to each listener.
 */
package app.design;

import android.content.Context;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class RotationSeekBars {

    public DiscreteSeekBar xRotateBar;
    public DiscreteSeekBar yRotateBar;
    public DiscreteSeekBar zRotateBar;

    public RotationSeekBars(Context context, DiscreteSeekBar rotateXbar, DiscreteSeekBar rotateYbar, DiscreteSeekBar rotateZbar) {

        xRotateBar = rotateXbar;
        yRotateBar = rotateYbar;
        zRotateBar = rotateZbar;

        xRotateBar.setMax(180);
        xRotateBar.setOnProgressChangeListener(new XRotateListener(this));

        yRotateBar.setMax(180);
        yRotateBar.setOnProgressChangeListener(new YRotateListener(this));

        zRotateBar.setMax(180);
        zRotateBar.setOnProgressChangeListener(new ZRotateListener(this));

    }

}
