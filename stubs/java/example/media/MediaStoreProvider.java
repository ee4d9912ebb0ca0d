/* Stand-in for the system's media provider (authority "media", MediaStore.Images): the gallery.
 * An insert into content://media/external/images/media with _display_name, mime_type and
 * relative_path adds a row and returns content://media/external/images/media/<id>; the image
 * itself is the file <external files dir>/media/<relative_path>/<_display_name>, written and read
 * through openFile (openOutputStream, openFileDescriptor). query answers those columns plus _id
 * and _data (the file's path). The rows live in memory. Runs and tests register it, as the
 * system would: Robolectric.setupContentProvider(MediaStoreProvider.class, "media"). */
package example.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {"_id", "_display_name", "mime_type", "relative_path", "_data"};

    /** One row per image: the values of COLUMNS. */
    private final List<Object[]> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        String relativePath = values.getAsString("relative_path");
        File dir = new File(new File(getContext().getExternalFilesDir(null), "media"),
                relativePath != null ? relativePath : "Pictures");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = values.getAsString("_display_name");
        File file = new File(dir, name != null ? name : String.valueOf(id));
        rows.add(new Object[]{id, file.getName(), values.getAsString("mime_type"), relativePath,
                file.getPath()});
        return ContentUris.withAppendedId(uri, id);
    }

    /** The row of an item URI (.../<id>), or null. */
    private Object[] row(Uri uri) {
        try {
            long id = ContentUris.parseId(uri);
            return id >= 1 && id <= rows.size() ? rows.get((int) id - 1) : null;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return null;
        }
    }

    /** An item URI answers its row, the collection URI every row. */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        // Selection, selection arguments and sort order are ignored in this stub, unlike Android's
        // media provider, which filters and sorts by them.
        String[] cols = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(cols);
        Object[] one = row(uri);
        for (Object[] r : one != null ? Collections.singletonList(one) : rows) {
            Object[] values = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                int c = Arrays.asList(COLUMNS).indexOf(cols[i]);
                values[i] = c >= 0 ? r[c] : null;
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        Object[] r = row(uri);
        return r != null ? (String) r[2] : "vnd.android.cursor.dir/image";
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Object[] r = row(uri);
        if (r == null) {
            throw new FileNotFoundException("No item at " + uri);
        }
        return ParcelFileDescriptor.open(new File((String) r[4]), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates throw in this stub; Android's media provider accepts them, for example to clear
        // is_pending once the image is written.
        throw new UnsupportedOperationException("No updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes throw in this stub; Android's media provider removes the row and its file.
        throw new UnsupportedOperationException("No deletes");
    }
}
