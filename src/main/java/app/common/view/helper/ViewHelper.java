/*
 * Static helpers with no state of their own: they fill display metrics, colour cards, resize a
 * view, do small size arithmetic and inflate layouts. Each one acts only on the objects passed to
 * it.
 */
package app.common.view.helper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

/**
 * Static helpers the screens share for sizing, colouring and inflating views.
 */
public class ViewHelper {

    /**
     * Returns a new DisplayMetrics filled from the display.
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place, so the same object is returned with the
        // display's values in it.
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * Paints the card with the colour resource; the tabs use it to mark the open one.
     */
    public static void setCardColor(Context context, int colorRes, CardView card) {
        card.setCardBackgroundColor(context.getResources().getColor(colorRes));
    }

    /**
     * Gives view a width x height size, keeping its kind of layout params, and returns the
     * activity's view with the given id.
     */
    public static View resizeAndFind(int width, int height, View view, Activity activity, int id) {
        // The view's current params are changed in place and then set back. If the view has no
        // params yet, getLayoutParams returns null.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        return activity.findViewById(id);
    }

    /**
     * (a / b + c) / d in whole numbers.
     */
    public static int offsetSize(int a, int b, int c, int d) {
        // Every division truncates. For example, offsetSize(1080, 3, 20, 2) gives (360 + 20) / 2 =
        // 190. A b or d of 0 throws ArithmeticException.
        return (a / b + c) / d;
    }

    /**
     * start + (to - from) * t; with from as start this runs from `from` at t = 0 to `to` at t = 1.
     */
    public static float interpolate(float to, float from, float t, float start) {
        // For example, interpolate(10, 2, 0.5f, 2) gives 2 + 8 * 0.5 = 6, halfway from 2 to 10.
        return start + (to - from) * t;
    }

    /**
     * Inflates layout with parent's context into root, attached or not.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // With attach false the inflated view is returned. With attach true, LayoutInflater
        // returns root instead.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
