/*
 * Drives the logo editor against the content server under Robolectric and checks its online lists:
 * backgrounds, textures, shapes, logo categories, logo overlays and logo textures, plus the error
 * dialogs shown offline or when requests fail. Expected cells are computed by Content from the
 * server's files and compared with the centre colours the lists show. Every wait goes through
 * TestHosts.await because images arrive asynchronously. ContentServer.failNext makes the next
 * requests fail, and tapUnserved points content.dir at an empty folder so a download finds
 * nothing. Static editor state is reset before each test, and addLogo builds the logo stickers
 * that several tests share.
 */
package app.online;

import static app.online.Content.centre;
import static app.online.Content.colour;
import static app.online.Content.colours;
import static app.online.Content.image;
import static app.online.Content.loaded;
import static app.online.Content.names;
import static app.online.Content.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;
import app.design.LogoCategoryPanel;
import app.elrora.OnlineImageViewHolder;
import app.layers.LayerAdapter;
import app.logo.editor.LogoEditorView;
import app.logo.ui.category.LogoCategoryAdapter;

import com.BelroRix.LogoMaker.LogoDesign.R;

import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;

import example.content.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The editor's lists from the content server, and their errors. */
@RunWith(RobolectricTestRunner.class)
public class EditorListsTest {
    /**
     * Prefix of the list files the editor reads; names(ASSETS + file) finds each one under
     * content.dir by host and path.
     */
    static final String ASSETS = "https://assets.example/ArraysData/";

    @Before
    public void reset() {
        // These are static fields of app classes, so each test puts them back to a known start: no
        // ad manager, no template image, no layer rows, id counter at zero, no textures.
        MainActivity.adManager = null;
        MainTemplates.useTemplateImage = false;
        LayerAdapter.items.clear();
        CreateLogo.viewIdCounter = 0;
        OnlineImageViewHolder.backgroundTexture = null;
        OnlineImageViewHolder.layerTexture = null;
    }

    static CreateLogo editor() {
        // Going online has to come first, because setup runs the editor's startup and the editor
        // asks for its lists there; the offline test sees its four dialogs right after setup.
        TestHosts.online();
        return Robolectric.buildActivity(CreateLogo.class).setup().get();
    }

    @Test
    public void aBackgroundTapSetsThatImageAndTheFirstCellClearsIt() throws Exception {
        CreateLogo editor = editor();
        RecyclerView list = editor.templateImageRv;
        // Expected colours come from the server's background list, decoding each named image.
        List<Integer> images = colours(names(ASSETS + "Backgrounds.txt"));
        TestHosts.await(() -> loaded(list, images.size()));
        // The lists are compared as sets, so this checks which images appear, not their order or
        // duplicates.
        assertEquals(new HashSet<>(images), new HashSet<>(shown(list)));

        // Cell 2's colour is read before the tap, so the wait knows which image must reach
        // backImage.
        int tapped = shown(list).get(2);
        image(list.getChildAt(2)).performClick();
        TestHosts.await(() -> centre(CreateLogo.backImage.getDrawable()) == tapped);

        // Cell 0 clears the background: afterwards there is no drawable, and the background is a
        // ColorDrawable of colour 0, which is transparent.
        image(list.getChildAt(0)).performClick();
        assertNull(CreateLogo.backImage.getDrawable());
        assertEquals(0, ((ColorDrawable) CreateLogo.backImage.getBackground()).getColor());
    }

    @Test
    public void aTextureTapTilesTheBackgroundAndTheDensityBarRescalesIt() throws Exception {
        // The four lists fail as the editor opens: the texture list asks at once; Retry loads it.
        ContentServer.failNext(4);
        CreateLogo editor = editor();
        // Exactly one Server Busy dialog is awaited even though four requests fail; Retry on the
        // latest dialog then loads the texture list.
        TestHosts.await(() -> busy() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.unsaveYes).performClick();
        // Moving the density bar before any texture is chosen only shows a toast.
        editor.textureRadiusSb.setProgress(10);
        assertEquals("Please Select A Texture First", ShadowToast.getTextOfLatestToast());

        editor.textureCard.performClick();
        // The expected textures are the names in the texture list under the data path, not the
        // ASSETS one.
        List<String> urls = names("https://content.example/data/ArraysData/BgTextures.txt");
        TestHosts.await(() -> loaded(editor.textureHolderRv, urls.size()));
        assertEquals(colours(urls), shown(editor.textureHolderRv));
        image(editor.textureHolderRv.getChildAt(1)).performClick();
        // The background is set asynchronously; a non-zero centre colour means the tiled bitmap
        // has arrived.
        TestHosts.await(() -> centre(CreateLogo.backImage.getBackground()) != 0);
        BitmapDrawable tiles = (BitmapDrawable) CreateLogo.backImage.getBackground();
        assertEquals(colour(urls.get(1)), centre(tiles));
        // Both axes repeat, so the texture is tiled rather than stretched.
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeY());

        // The same drawable object is read again after the bar moves, so the rescale must change
        // this drawable in place. Progress 51 must halve the width with integer division: a
        // 101-pixel tile expects 50.
        int tile = tiles.getIntrinsicWidth();
        editor.textureRadiusSb.setProgress(51);
        assertEquals(tile / 2, tiles.getIntrinsicWidth());
    }

    @Test
    public void aTappedShapeBecomesASticker() throws Exception {
        CreateLogo editor = editor();
        editor.shapesButton.performClick();
        List<String> urls = names(ASSETS + "ShapesLogos.txt");
        TestHosts.await(() -> loaded(editor.shapesHolderRv, urls.size()));
        assertEquals(colours(urls), shown(editor.shapesHolderRv));

        // A failed download says so and adds nothing.
        tapUnserved(editor.shapesHolderRv.getChildAt(1));
        // After the failure, nothing may reach either the sticker layout or the layer list.
        assertEquals(0, CreateLogo.stickerViewLayout.getChildCount());
        assertEquals(0, LayerAdapter.items.size());
        assertEquals("Server Busy", ShadowToast.getTextOfLatestToast());

        // A text left empty goes with its layer row as the shape comes.
        editor.findViewById(R.id.btn_Text).performClick();
        // The shapes button installs a new adapter. Waiting for a different adapter keeps the wait
        // from passing on the cells that are already laid out.
        RecyclerView.Adapter<?> before = editor.shapesHolderRv.getAdapter();
        editor.shapesButton.performClick();
        TestHosts.await(() -> editor.shapesHolderRv.getAdapter() != before && loaded(editor.shapesHolderRv, urls.size()));
        image(editor.shapesHolderRv.getChildAt(1)).performClick();
        // One child and one layer row after the tap show that the empty text sticker and its row
        // were removed when the shape arrived.
        TestHosts.await(() -> CreateLogo.stickerViewLayout.getChildCount() == 1
                && CreateLogo.stickerViewLayout.getChildAt(0) instanceof LogoEditorView);
        LogoEditorView sticker = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(0);
        assertEquals(colour(urls.get(1)), centre(sticker.overlayImage.getDrawable()));
        assertEquals(1, LayerAdapter.items.size());
        // The layer row is tied to the sticker by view id and carries the shape's bitmap.
        assertEquals(sticker.getId(), LayerAdapter.items.get(0).id);
        assertEquals(colour(urls.get(1)), centre(LayerAdapter.items.get(0).bitmap));
        // Once the shape is added, the shapes loading layout is hidden and the edit layout is
        // shown.
        assertEquals(View.GONE, CreateLogo.shapesLoadingLayout.getVisibility());
        assertEquals(View.VISIBLE, CreateLogo.editLogoLayout.getVisibility());
    }

    /** Taps the cell while the content server finds nothing; waits for the download to end. */
    static void tapUnserved(View cell) throws Exception {
        // The served folder is saved here and restored in finally, so a failed wait never leaves
        // later steps reading an empty folder.
        String served = System.getProperty("content.dir");
        System.setProperty("content.dir", Files.createTempDirectory("content").toString());
        try {
            image(cell).performClick();
            // The tap must show a dialog; the wait ends when the latest dialog has closed, meaning
            // the download attempt is over.
            TestHosts.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("content.dir", served);
        }
    }

    @Test
    public void aTwoColourShapeShowsBothColoursWhereTheStickerIsDrawn() throws Exception {
        // A content folder of its own: one shape, red at the top and blue at the bottom.
        File dir = Files.createTempDirectory("content").toFile();
        // The paths follow Content.file's layout, host directory then url path. The list lands
        // where ASSETS + ShapesLogos.txt is looked up, and the image lands where its name url
        // points.
        File list = new File(dir, "assets.example/ArraysData/ShapesLogos.txt");
        File png = new File(dir, "content.example/images/two.png");
        list.getParentFile().mkdirs();
        png.getParentFile().mkdirs();
        // A one-entry list that names the two-colour image.
        Files.write(list.toPath(), "[{\"name\": \"https://content.example/images/two.png\"}]".getBytes("UTF-8"));
        Bitmap shape = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        shape.eraseColor(Color.RED);
        Canvas bottom = new Canvas(shape);
        // Clipping to rows 20 to 39 paints only the bottom half blue, leaving rows 0 to 19 red.
        // PNG is lossless, so the quality argument of 100 has no effect.
        bottom.clipRect(0, 20, 40, 40);
        bottom.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            shape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String served = System.getProperty("content.dir");
        System.setProperty("content.dir", dir.getPath());
        try {
            CreateLogo editor = editor();
            editor.shapesButton.performClick();
            TestHosts.await(() -> loaded(editor.shapesHolderRv, 1));
            image(editor.shapesHolderRv.getChildAt(0)).performClick();
            // A width above zero means the sticker has been laid out, so drawing maskedLogo below
            // works at a real size.
            TestHosts.await(() -> CreateLogo.stickerViewLayout.getChildCount() == 1
                    && CreateLogo.stickerViewLayout.getChildAt(0).getWidth() > 0);
        } finally {
            // Restored before the assertions, since drawing the sticker needs nothing more from
            // the server.
            System.setProperty("content.dir", served);
        }
        LogoEditorView sticker = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(sticker.maskedLogo.getWidth(), sticker.maskedLogo.getHeight(),
                Bitmap.Config.ARGB_8888);
        sticker.maskedLogo.draw(new Canvas(drawn));
        // Sampling at a quarter and at three quarters of the height works at any scale: a drawing
        // 200 pixels tall is read at rows 50 and 150, one in each colour band.
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 4));
        assertEquals(Color.BLUE, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() * 3 / 4));
    }

    /** Opens the logos tab, waits for its lists, picks the category and taps the logo at cell. */
    static List<String> addLogo(CreateLogo editor, String category, int cell) throws Exception {
        // The grid first shows the default logo list, whose size is the name count of
        // categoriesUrl. That wait must finish before a category is picked.
        editor.logosButton.performClick();
        RecyclerView grid = editor.logosHolderRv;
        int first = names(LogoCategoryAdapter.categoriesUrl).size();
        TestHosts.await(() -> loaded(grid, first));
        RecyclerView categories = editor.logosCategoriesRv;
        // The card clicked is the child at the name's index, so the category must be one of
        // categoryNames and the children must be laid out in that same order.
        int index = Arrays.asList(LogoCategoryPanel.categoryNames).indexOf(category);
        categories.getChildAt(index).findViewById(R.id.logoCatCardView).performClick();
        List<String> urls = names(LogoCategoryPanel.categoryUrls[index]);
        // The grid shows the last entry first, so the names are reversed to match cell order; the
        // returned list is indexed by cell.
        Collections.reverse(urls);
        // Checking the colours as well as the count keeps the wait from passing on the default
        // list when both lists have the same size.
        TestHosts.await(() -> loaded(grid, urls.size()) && shown(grid).equals(colours(urls)));
        // A logo added by a tap takes a new view id, so the counter rising by one signals that the
        // sticker exists.
        int ids = CreateLogo.viewIdCounter;
        image(grid.getChildAt(cell)).performClick();
        TestHosts.await(() -> CreateLogo.viewIdCounter == ids + 1);
        return urls;
    }

    @Test
    public void logosTabListsTheCategoriesAndATappedLogoBecomesAStickerWithALayerRow() throws Exception {
        CreateLogo editor = editor();
        // A text left empty goes with its layer row as the logo comes.
        editor.findViewById(R.id.btn_Text).performClick();
        List<String> logos = addLogo(editor, "Abstract", 1);
        RecyclerView categories = editor.logosCategoriesRv;
        // All 49 categories are laid out as children, and child 1 is Abstract.
        assertEquals(49, categories.getChildCount());
        assertEquals("Abstract", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_logoCateName)).getText());
        // The header shows the category name padded with two spaces on each side.
        assertEquals("  Abstract  ", CreateLogo.logoCategoryName.getText().toString());

        // Child 0 is the logo because the empty text sticker went away when the logo came.
        LogoEditorView sticker = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(0);
        assertEquals(colour(logos.get(1)), centre(sticker.overlayImage.getDrawable()));
        assertEquals(1, LayerAdapter.items.size());
        assertEquals(sticker.getId(), LayerAdapter.items.get(0).id);
        assertEquals(colour(logos.get(1)), centre(LayerAdapter.items.get(0).bitmap));

        // A finger on the logo's art selects the logo and opens its edit panel.
        TestHosts.tap(sticker.artImage, 10, 10);
        List<String> overlays = names(ASSETS + "LogoOverlays.txt");
        TestHosts.await(() -> loaded(editor.logoOverlayImageRv, overlays.size()));
        assertEquals(colours(overlays), shown(editor.logoOverlayImageRv));
    }

    @Test
    public void aTappedOverlayAndTheAlphaBarLandOnTheSelectedLogoOnly() throws Exception {
        CreateLogo editor = editor();
        addLogo(editor, "Animal", 0);
        addLogo(editor, "Animal", 1);
        // Both logos come from the same category; the later one, child 1, is the one tapped and so
        // selected.
        LogoEditorView earlier = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(0);
        LogoEditorView selected = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(1);
        TestHosts.tap(selected.artImage, 10, 10);
        List<String> overlays = names(ASSETS + "LogoOverlays.txt");
        RecyclerView list = editor.logoOverlayImageRv;
        TestHosts.await(() -> loaded(list, overlays.size()));

        int overlay = colour(overlays.get(2));
        image(list.getChildAt(2)).performClick();
        TestHosts.await(() -> centre(selected.artImage.getDrawable()) == overlay);
        // The earlier logo keeps its own art.
        assertNotEquals(overlay, centre(earlier.artImage.getDrawable()));

        // A failed download says so and leaves the overlay.
        tapUnserved(list.getChildAt(1));
        assertEquals(overlay, centre(selected.artImage.getDrawable()));
        assertEquals("Server Busy", ShadowToast.getTextOfLatestToast());

        // The opacity bar's progress becomes the image alpha of the selected logo only; the other
        // logo stays at 255, fully opaque.
        editor.logoOverlayOpacitySb.setProgress(60);
        assertEquals(60, selected.artImage.getImageAlpha());
        assertEquals(255, earlier.artImage.getImageAlpha());
    }

    @Test
    public void aLogoTextureTilesTheSelectedStickerWithItsDensityAndAlpha() throws Exception {
        CreateLogo editor = editor();
        addLogo(editor, "Food", 0);
        LogoEditorView sticker = (LogoEditorView) CreateLogo.stickerViewLayout.getChildAt(0);
        TestHosts.tap(sticker.artImage, 10, 10);
        // Both bars only show toasts while no texture is applied, yet the opacity of 90 set here
        // still becomes the tile alpha once a texture is applied.
        editor.logoTextureOpacitySb.setProgress(90);
        assertEquals("Apply Texture First", ShadowToast.getTextOfLatestToast());
        editor.logoTextureRadiusSb.setProgress(10);
        assertEquals("Please Select A Texture First", ShadowToast.getTextOfLatestToast());

        editor.logoTextureCard.performClick();
        List<String> urls = names(ASSETS + "BgTextures.txt");
        RecyclerView list = editor.logoTextureHolderRv;
        TestHosts.await(() -> loaded(list, urls.size()));
        assertEquals(colours(urls), shown(list));
        image(list.getChildAt(1)).performClick();
        // The sticker's background is set asynchronously; a non-zero centre means the tiled
        // texture is in place.
        TestHosts.await(() -> centre(sticker.artImage.getBackground()) != 0);
        BitmapDrawable tiles = (BitmapDrawable) sticker.artImage.getBackground();
        assertEquals(colour(urls.get(1)), centre(tiles));
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeX());
        assertEquals(90, tiles.getAlpha());

        // Same in-place halving as the background texture. The opacity bar then sets the tile
        // alpha directly: progress 200 gives alpha 200.
        int tile = tiles.getIntrinsicWidth();
        editor.logoTextureRadiusSb.setProgress(51);
        assertEquals(tile / 2, tiles.getIntrinsicWidth());
        editor.logoTextureOpacitySb.setProgress(200);
        assertEquals(200, tiles.getAlpha());
    }

    /**
     * Reads the text of the dialog's TextView with the given id.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineListsAskToRetryOrExitAndAFailedRequestShowsServerBusy() throws Exception {
        Content.offline();
        // Built directly rather than through editor(), which would switch the network back online.
        CreateLogo editor = Robolectric.buildActivity(CreateLogo.class).setup().get();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        // One error dialog appears for each of the four online lists.
        assertEquals(4, dialogs.size());
        for (Dialog dialog : dialogs) {
            assertTrue(dialog.isShowing());
            assertEquals("Network Connection Error", text(dialog, R.id.errorInfo));
            assertEquals("Retry", text(dialog, R.id.unsaveYes));
            assertEquals("Exit", text(dialog, R.id.unsaveNo));
        }

        // The first dialog is the background list's: Retry online loads it.
        TestHosts.online();
        // Retry closes its own dialog at once; the background list then loads from the data path.
        dialogs.get(0).findViewById(R.id.unsaveYes).performClick();
        assertFalse(dialogs.get(0).isShowing());
        int backgrounds = names("https://content.example/data/ArraysData/Backgrounds.txt").size();
        TestHosts.await(() -> loaded(editor.templateImageRv, backgrounds));

        // The logo grid's loader: a failed request while no logos are listed says so.
        editor.logosButton.performClick();
        int logos = names(LogoCategoryAdapter.categoriesUrl).size();
        TestHosts.await(() -> loaded(editor.logosHolderRv, logos));
        ContentServer.failNext(1);
        editor.logosCategoriesRv.getChildAt(1).findViewById(R.id.logoCatCardView).performClick();
        // Exactly one Server Busy dialog appears; the four network dialogs carry other text and
        // are not counted.
        TestHosts.await(() -> busy() == 1);
    }

    private static long busy() {
        // getShownDialogs keeps every dialog shown so far in the test, closed ones included, so
        // this is a running count of Server Busy dialogs.
        return ShadowDialog.getShownDialogs().stream().filter(d -> "Server Busy".equals(text(d, R.id.errorInfo))).count();
    }
}
