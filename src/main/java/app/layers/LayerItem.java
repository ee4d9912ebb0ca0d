/*
 * One layer row's data: the sticker image, its label and the id that ties the row to its sticker
 * view.
 */
package app.layers;

import android.graphics.Bitmap;

public class LayerItem {
    public Bitmap bitmap;
    public String text;
    public int id;

    public LayerItem(Bitmap bitmap, String text, int id) {

        this.bitmap = bitmap;
        this.text = text;
        this.id = id;
    }
}
