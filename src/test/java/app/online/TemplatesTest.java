/*
 * Checks the templates screen under Robolectric: its grid built from the backgrounds list, how a
 * tap opens the editor, and the error layout with its Retry. The success path starts from
 * MainActivity, follows each started intent by hand into the next activity, and uses Content to
 * compare cell colours with the server's images. The error path starts the screen offline, then
 * lets one request fail before a clean retry.
 */
package app.online;

import static app.online.Content.colour;
import static app.online.Content.colours;
import static app.online.Content.image;
import static app.online.Content.loaded;
import static app.online.Content.names;
import static app.online.Content.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.TestHosts;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.BelroRix.LogoMakerPro.MainActivity;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.google.android.gms.ads.FullScreenContentCallback;

import example.content.ContentServer;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The templates screen. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    /**
     * The same list file the editor reads for its backgrounds; the grid shows it in reverse.
     */
    static final String LIST = "https://assets.example/ArraysData/Backgrounds.txt";

    @Before
    public void reset() {
        // Both are static app fields, so each test starts with no ad manager and no template
        // image.
        MainActivity.adManager = null;
        MainTemplates.useTemplateImage = false;
    }

    @Test
    public void createShowsTheGridLastEntryFirstAndATapOpensTheEditorWithThatTemplate() throws Exception {
        TestHosts.online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create).performClick();
        // Built from the intent MainActivity started, so the screen runs exactly as the create
        // button launched it.
        MainTemplates screen = Robolectric.buildActivity(MainTemplates.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<String> urls = names(LIST);
        // The grid shows the last entry first, so the names are reversed to match cell order.
        Collections.reverse(urls);
        RecyclerView grid = screen.findViewById(R.id.templatesRv);
        TestHosts.await(() -> loaded(grid, urls.size()));
        assertEquals(colours(urls), shown(grid));
        // Three columns: the fourth cell starts the second row.
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
        // The third cell sits above the fourth, so the row breaks after three cells.
        assertTrue(grid.getChildAt(2).getTop() < grid.getChildAt(3).getTop());

        // A one-element array lets the anonymous callback count shows. adManager, cleared in
        // reset, is set again by the time the activities are set up.
        int[] adsShown = {0};
        MainActivity.adManager.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adsShown[0]++;
            }
        });
        // A template cell opens the editor without showing the interstitial.
        image(grid.getChildAt(2)).performClick();
        assertEquals(0, adsShown[0]);
        open(screen);
        // The template image reaches backImage asynchronously.
        TestHosts.await(() -> CreateLogo.backImage.getDrawable() != null);
        assertEquals(colour(urls.get(2)), Content.centre(CreateLogo.backImage.getDrawable()));

        // The first cell: a blank canvas, and the loaded interstitial shows.
        int before = adsShown[0];
        // Only the first cell shows the interstitial, once per tap.
        image(grid.getChildAt(0)).performClick();
        assertEquals(before + 1, adsShown[0]);
        RecyclerView backgrounds = open(screen).templateImageRv;
        // The blank canvas is checked only after the editor's background list has loaded.
        TestHosts.await(() -> loaded(backgrounds, urls.size()));
        assertNull(CreateLogo.backImage.getDrawable());
    }

    private static CreateLogo open(MainTemplates screen) {
        // Takes the next started intent, checks that it targets the editor, and builds the editor
        // with that intent so the tap's extras reach it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateLogo.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateLogo.class, intent).setup().get();
    }

    @Test
    public void offlineOrAServerErrorShowsTheErrorLayoutAndRetryLoadsAgain() throws Exception {
        // The network is offline before the screen is built, so its first load fails at once.
        Content.offline();
        MainTemplates screen = Robolectric.buildActivity(MainTemplates.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.templatesRv);
        View error = screen.findViewById(R.id.errorLayout);
        assertEquals(View.VISIBLE, error.getVisibility());
        ImageView errorImage = screen.findViewById(R.id.errorImage);
        // The error image is compared pixel for pixel with the app's network error drawable.
        assertTrue(Content.is(errorImage.getDrawable(), R.drawable.ntwrkerre));

        TestHosts.online();
        // The network is back, but the next request fails, so Retry swaps in the server error
        // image and keeps the grid hidden.
        ContentServer.failNext(1);
        screen.findViewById(R.id.retryButton).performClick();
        TestHosts.await(() -> Content.is(errorImage.getDrawable(), R.drawable.bad_20191));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // The single failure has been used up, so this Retry loads the grid and swaps which layout
        // is visible.
        screen.findViewById(R.id.retryButton).performClick();
        int n = names(LIST).size();
        TestHosts.await(() -> loaded(grid, n));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
