/*
 * Clears the app cache directory's contents in the constructor, walking the tree depth first.
 */
package app.logo.ui.cache;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directory as soon as it is made. The directory itself stays; every file
 * and folder under it is deleted.
 */
public class CacheOfData {

    public CacheOfData(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** Deletes everything under dir, folders after their contents. */
    public static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for something that is not a readable directory, so the walk stops
        // there.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
