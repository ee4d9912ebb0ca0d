/*
 * Gives the tests their expected values and their readings of what the screen shows. Expected
 * values come from the content server's files: a url is mapped to a path under the content.dir
 * system property, a list file is parsed for its names, and each named image is decoded and
 * sampled at its centre. Screen readings find the first ImageView in each list cell and sample its
 * drawable the same way. Both kinds of colour list can then be compared directly, with 0 meaning
 * no image.
 */
package app.online;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;

/** What the tests read of the content server's files, and of the images the screen shows. */
final class Content {
    private Content() {
    }

    /** Reports no connected network (Robolectric's own default is a connected one). */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app's connectivity check sees no connection; tests call
        // this before building the activity so its startup checks already fail.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The image urls a list of the content server names, read from the file it serves. */
    static List<String> names(String url) throws Exception {
        // The file must be a JSON array of objects; each object's "name" string is taken in array
        // order, and an empty array gives an empty list.
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file(url).toPath()), "UTF-8"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /**
     * The url's host becomes a directory under content.dir and its path follows, so a url with
     * host h and path /a/b.txt maps to <content.dir>/h/a/b.txt.
     */
    private static File file(String url) {
        URI uri = URI.create(url);
        return new File(new File(System.getProperty("content.dir"), uri.getHost()), uri.getPath());
    }

    /** The colour at the centre of an image the content server serves. */
    static int colour(String url) {
        return centre(BitmapFactory.decodeFile(file(url).getPath()));
    }

    static int centre(Bitmap b) {
        // Samples the middle pixel using integer halves: a 40×40 image is read at (20, 20), a 5×3
        // one at (2, 1). A null bitmap, which decodeFile gives for a missing or unreadable file,
        // reads as 0.
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The centre colour of a bitmap drawable, or 0 when there is none. */
    static int centre(Drawable d) {
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                ? centre(((BitmapDrawable) d).getBitmap()) : 0;
    }

    /** True when the drawable shows the same pixels as the app's drawable resource. */
    static boolean is(Drawable d, int resId) {
        Drawable res = RuntimeEnvironment.getApplication().getDrawable(resId);
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().sameAs(((BitmapDrawable) res).getBitmap());
    }

    /** The first image of a list cell. */
    static ImageView image(View cell) {
        // Depth-first search in child order: the cell itself if it is an ImageView, otherwise the
        // first match among its descendants, or null if there is none. The loop condition ends at
        // once for a view that is not a ViewGroup.
        if (cell instanceof ImageView) {
            return (ImageView) cell;
        }
        for (int i = 0; cell instanceof ViewGroup && i < ((ViewGroup) cell).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) cell).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The centre colours the cells of a list show, in order. */
    static List<Integer> shown(ViewGroup list) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every cell must contain an ImageView; a cell whose drawable is empty or not a bitmap
            // reads as 0.
            colours.add(centre(image(list.getChildAt(i)).getDrawable()));
        }
        return colours;
    }

    /** The centre colours of the images a list names, in the given order. */
    static List<Integer> colours(List<String> urls) {
        List<Integer> colours = new ArrayList<>();
        for (String url : urls) {
            colours.add(colour(url));
        }
        return colours;
    }

    /** True when the list shows n cells, each with its image loaded. */
    static boolean loaded(ViewGroup list, int n) {
        // Because 0 marks an unloaded cell, an image whose centre pixel is fully transparent would
        // never count as loaded.
        return list.getChildCount() == n && !shown(list).contains(0);
    }
}
