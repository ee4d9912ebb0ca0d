/*
 * Covers the editor's gallery picks, saving, the share screen and the saved works list under
 * Robolectric. A media provider is registered for the media authority, so picks and gallery copies
 * go through a real ContentResolver. galleryImage puts an image in that provider, pick answers the
 * editor's picker with it and returns the request that follows, and crop runs that request's crop
 * activity and hands its result back. Saved logos live in files/<fileName>, written either by the
 * save flow or directly by savedLogo. The share and saved-work screens read them from there.
 */
package app.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;
import app.layers.LayerAdapter;
import app.logo.editor.LogoEditorView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.BelroRix.LogoMakerPro.SavedWork.SaveWork;
import com.BelroRix.LogoMakerPro.SavedWork.ShowSave;
import com.BelroRix.LogoMakerPro.ShareActivity;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.yalantis.ucrop.UCropActivity;

import example.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Gallery picks and crop, saving, the share screen and the saved works. */
@RunWith(RobolectricTestRunner.class)
public class SavingTest {

    /**
     * The context comes from the provider setup and serves the content resolver, the files dir and
     * string resources.
     */
    private Context context;

    @Before
    public void setUp() {
        // The system's media provider, as the device would have it.
        context = Robolectric.setupContentProvider(MediaStoreProvider.class, "media").getContext();
        // Static app state is cleared so that layer rows, the ad manager and the template flag
        // from an earlier test do not carry over.
        LayerAdapter.items.clear();
        MainActivity.adManager = null;
        MainTemplates.useTemplateImage = false;
    }

    /** An image in the gallery, as a picker would offer it: a w × h bitmap of one colour. */
    private Uri galleryImage(int w, int h, int color) throws Exception {
        ContentValues values = new ContentValues();
        // The colour goes into the display name, so picks of different colours get different
        // names.
        values.put("_display_name", "picked" + color + ".png");
        values.put("mime_type", "image/png");
        values.put("relative_path", "DCIM");
        // Insert returns the new row's uri, and that uri's output stream receives the file
        // content.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A width of 0 or less writes bytes that are not an image, which drives the decode
            // error path.
            if (w > 0) {
                bitmap(w, h, color).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not an image".getBytes());
            }
        }
        return uri;
    }

    private static Bitmap bitmap(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Clicks the gallery card and answers the picker with the image; returns the next request. */
    private ShadowActivity.IntentForResult pick(CreateLogo logo, View card, Uri image) {
        card.performClick();
        // The gallery card must first ask for ACTION_PICK; answering it with RESULT_OK and the
        // image uri decides what the editor does next.
        ShadowActivity.IntentForResult picker = shadowOf(logo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(logo).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        // Returns whatever the editor starts for a result after the pick: the crop request for a
        // background, or null when nothing follows.
        return shadowOf(logo).getNextStartedActivityForResult();
    }

    /** Runs the crop screen of the request and feeds its result back to the editor. */
    private void crop(CreateLogo logo, ShadowActivity.IntentForResult request) {
        // Only a request for the crop activity with request code 69 is accepted.
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(69, request.requestCode);
        // Under setup the crop screen finishes at once with its result set; that result code and
        // intent are then delivered to the editor as if returned.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        assertTrue(crop.isFinishing());
        shadowOf(logo).receiveResult(request.intent, shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent());
    }

    private static Bitmap bitmapOf(Drawable d) {
        // Returns null for a missing drawable or one that is not a bitmap.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    @Test
    public void galleryBackgroundIsCroppedSquareAndACropErrorToasts() throws Exception {
        CreateLogo logo = Robolectric.buildActivity(CreateLogo.class).setup().get();
        // A 120×60 picture cropped square comes back 60×60, the size of its shorter side.
        crop(logo, pick(logo, logo.galleryCard, galleryImage(120, 60, Color.RED)));
        Bitmap back = bitmapOf(CreateLogo.backImage.getDrawable());
        assertEquals(60, back.getWidth());
        assertEquals(60, back.getHeight());
        // The colour is checked with a tolerance, not an exact pixel value.
        assertTrue(Color.red(back.getPixel(30, 30)) > 240 && Color.green(back.getPixel(30, 30)) < 16);

        // With bytes that are not an image the crop fails and the editor shows a toast. backImage
        // keeps the very same Bitmap, since Bitmap equality is object identity.
        crop(logo, pick(logo, logo.galleryCard, galleryImage(0, 0, 0)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot decode image"));
        assertEquals(back, bitmapOf(CreateLogo.backImage.getDrawable()));
    }

    @Test
    public void pickedImageBecomesALogoSticker() throws Exception {
        CreateLogo logo = Robolectric.buildActivity(CreateLogo.class).setup().get();
        int before = CreateLogo.stickerViewLayout.getChildCount();
        // A logo pick starts no crop, so pick returns null, and exactly one sticker is appended at
        // index before.
        assertNull(pick(logo, logo.logoGalleryCard, galleryImage(40, 30, Color.GREEN)));
        assertEquals(before + 1, CreateLogo.stickerViewLayout.getChildCount());
        LogoEditorView sticker = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(before);
        // The sticker's art is set asynchronously.
        TestHosts.await(() -> bitmapOf(sticker.artImage.getDrawable()) != null);
        Bitmap art = bitmapOf(sticker.artImage.getDrawable());
        assertEquals(40, art.getWidth());
        assertEquals(Color.GREEN, art.getPixel(5, 5));

        // A picture wider than half the screen is framed at half its size.
        pick(logo, logo.logoGalleryCard, galleryImage(600, 600, Color.GREEN));
        // The second pick is child before + 1: a 600-pixel-wide picture gets a frame width of 300.
        assertEquals(300, CreateLogo.stickerViewLayout.getChildAt(before + 1).getLayoutParams().width);
    }

    @Test
    public void pickedImageBecomesTheOverlayOfTheSelectedLogo() throws Exception {
        CreateLogo logo = Robolectric.buildActivity(CreateLogo.class).setup().get();
        int before = CreateLogo.stickerViewLayout.getChildCount();
        pick(logo, logo.logoGalleryCard, galleryImage(40, 30, Color.GREEN));
        pick(logo, logo.logoGalleryCard, galleryImage(40, 30, Color.YELLOW));
        // The later pick becomes the selected sticker.
        LogoEditorView first = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(before);
        LogoEditorView selected = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(before + 1);

        // An overlay pick also skips the crop; the picture lands as the selected sticker's overlay
        // background, and the first sticker gets none.
        assertNull(pick(logo, logo.logoOverlayGalleryCard, galleryImage(20, 20, Color.BLUE)));
        assertEquals(Color.BLUE, bitmapOf(selected.overlayImage.getBackground()).getPixel(1, 1));
        assertNull(first.overlayImage.getBackground());
    }

    @Test
    public void saveWritesPngAndJpgAddsGalleryCopyOpensShareAndEmptiesLayers() throws Exception {
        // The save location is under the app's files dir, in a folder named by the fileName
        // string.
        File dir = new File(context.getFilesDir(), context.getString(R.string.fileName));
        int[] ids = {R.id.savePNG, R.id.saveJPG};
        String[] ext = {".png", ".jpg"};
        // There is one pass per format, each with a fresh editor; the file and gallery row from
        // the first pass remain during the second.
        for (int i = 0; i < 2; i++) {
            CreateLogo logo = Robolectric.buildActivity(CreateLogo.class).setup().get();
            // Adding a text sticker gives the layer list a row, so its emptying after the save can
            // be seen.
            CreateLogo.textButton.performClick();
            assertFalse(LayerAdapter.items.isEmpty());
            CreateLogo.saveButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(ids[i]).performClick();

            // The pattern is IMG_, eight digits, an underscore, six digits, then the extension
            // with its dot escaped as a literal: IMG_12345678_123456.png matches.
            String name = "IMG_\\d{8}_\\d{6}\\" + ext[i];
            File[] saved = dir.listFiles((d, n) -> n.matches(name));
            // There is exactly one file per extension, even with the first pass's file still
            // present.
            assertEquals(1, saved.length);
            assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

            try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_display_name", "_data"}, null, null, null)) {
                // Gallery rows accumulate: one after the PNG pass and two after the JPG pass, with
                // the last row being this pass's copy.
                assertEquals(i + 1, c.getCount());
                c.moveToLast();
                assertTrue(c.getString(0).endsWith("logo" + ext[i]));
                // The _data column points at a copy that decodes as an image.
                assertNotNull(BitmapFactory.decodeFile(c.getString(1)));
            }

            Intent share = shadowOf(logo).getNextStartedActivity();
            assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
            // The share screen receives the saved file's uri as the string extra "fileuri".
            assertEquals(Uri.fromFile(saved[0]).toString(), share.getStringExtra("fileuri"));
            // Saving also finishes the editor, clears the layers and closes the format dialog.
            assertTrue(logo.isFinishing());
            assertTrue(LayerAdapter.items.isEmpty());
            assertFalse(dialog.isShowing());
        }
    }

    /** A logo as the save listeners leave it: files/<fileName>/<name>. */
    private File savedLogo(String name, int color) throws Exception {
        // This is the same folder the save flow writes to; mkdirs is needed because nothing may
        // have been saved yet.
        File dir = new File(context.getFilesDir(), context.getString(R.string.fileName));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is 30×20, so the share test can recognise the file by its width.
            bitmap(30, 20, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void shareScreenShowsSharesRatesAndClosesWithoutFileuri() throws Exception {
        File file = savedLogo("IMG_20240101_120000.png", Color.MAGENTA);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(context, ShareActivity.class).putExtra("fileuri", Uri.fromFile(file).toString()))
                .setup().get();
        TestHosts.await(() -> bitmapOf(share.imageView.getDrawable()) != null);
        assertEquals(Color.MAGENTA, bitmapOf(share.imageView.getDrawable()).getPixel(3, 3));

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content uri under the package's .provider authority with the path
        // files/<fileName>/<name>, not the file uri.
        assertEquals("content://" + context.getPackageName() + ".provider/files/"
                + context.getString(R.string.fileName) + "/" + file.getName(), stream.toString());
        // Opening the stream through the resolver reads back the 30-pixel-wide logo.
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertEquals(30, BitmapFactory.decodeStream(in).getWidth());
        }

        share.findViewById(R.id.btn_rate_us).performClick();
        Intent rate = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a view intent whose data ends with the package id.
        assertTrue(rate.getDataString().endsWith("id=" + context.getPackageName()));

        // Started with no fileuri extra, the share screen shows a toast and finishes.
        ShareActivity empty = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("value not found", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void savedWorksListShowDeleteAfterAskingAndDismiss() throws Exception {
        File first = savedLogo("IMG_20240101_120000.png", Color.RED);
        savedLogo("IMG_20240101_120001.jpg", Color.BLUE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_saved_work).performClick();
        ActivityController<SaveWork> works = Robolectric.buildActivity(SaveWork.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = works.get().savedRv;
        // Both saved files are listed.
        assertEquals(2, list.getChildCount());

        // Child 0 shows the red file.
        list.getChildAt(0).findViewById(R.id.image).performClick();
        ShowSave show = Robolectric.buildActivity(ShowSave.class,
                shadowOf(works.get()).getNextStartedActivity()).setup().get();
        assertEquals(Color.RED, bitmapOf(show.savedImage.getDrawable()).getPixel(2, 2));

        show.deleteButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete this logo?", shadowOf(ask).getMessage().toString());
        // Cancel: after idling the main looper, the dialog is closed, the file is still there and
        // the viewer stays open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertTrue(first.exists());
        assertFalse(show.isFinishing());

        show.deleteButton.performClick();
        // Confirm deletes the file, drops it from savedFiles and finishes the viewer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(first.exists());
        assertEquals(1, SaveWork.savedFiles.size());
        assertTrue(show.isFinishing());
        // Pausing and resuming the list screen rebuilds its list, which is left with one child.
        works.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, works.get().savedRv.getChildCount());
    }
}
