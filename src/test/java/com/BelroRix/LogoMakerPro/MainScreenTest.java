/*
 * Drives MainActivity under Robolectric to check what it does at start-up: ads are initialised, an
 * interstitial and a banner are loaded, and a storage permission is requested. It also checks that
 * the cache is emptied on each of pause, stop and destroy, that the create button is gated on
 * write permission, that the link buttons start view intents, and how the paid-version dialog
 * behaves. Each test builds a fresh activity with setup() and reads what it started from the
 * shadow's queue of started activities, where asked() turns a queued permission request into its
 * permission names. reset() runs before every test and clears the static ad state, so one test's
 * loads can't satisfy another test's asserts.
 */
package com.BelroRix.LogoMakerPro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen, its permissions, links and the paid-version dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void reset() {
        // These are static and outlive every activity, so without clearing them an interstitial or
        // initialisation left by an earlier test would make the first test's ad asserts pass on
        // their own.
        MainActivity.adManager = null;
        MobileAdsSettingManager.instance = null;
    }

    /** The permissions the system's permission screen was asked for, or null if none was started. */
    private static String[] asked(Activity activity) {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // Under Robolectric a permission request shows up as a started activity whose extra
        // carries the names. getNextStartedActivity removes it from the queue, so the next call
        // sees the start after it.
        return ask == null ? null : ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    }

    @Test
    public void opensWithAdsAndAsksPermissionsAndLeavingEmptiesCache() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Runs whatever setup posted to the main looper, so the ad state is checked only after
        // those tasks have run.
        ShadowLooper.idleMainLooper();

        assertTrue("ads initialised", MobileAdsSettingManager.getInstance().initialized);
        assertNotNull("interstitial loaded", MainActivity.adManager);
        AdView banner = main.findViewById(R.id.adView);
        assertNotNull("banner loaded", banner.request);
        assertEquals(0, banner.getChildCount());
        // With nothing granted, start-up asks only for write, not for read.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked(main));

        File cache = main.getCacheDir();
        // Each step gets a new file in a subdirectory, so pause, stop and destroy must each empty
        // the cache by themselves.
        for (Runnable leave : new Runnable[] {controller::pause, controller::stop, controller::destroy}) {
            File kept = new File(cache, "d/x.tmp");
            kept.getParentFile().mkdirs();
            assertTrue(kept.createNewFile());
            leave.run();
            // list() also counts the directory d, so this passes only if the subdirectory is
            // removed as well as the file.
            assertEquals(0, cache.list().length);
        }

        // With write granted, only the read permission is missing and asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new activity is needed because the loop destroyed the first. The grant is made on the
        // application, so this one sees write as already held.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, asked(main));
    }

    @Test
    public void createAsksForWritePermissionThenOpensTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent first = shadowOf(main).getNextStartedActivity();
        // Takes the start-up request off the queue and answers it as cancelled, so before the
        // click the queue is empty and write is still denied.
        shadowOf(main).receiveResult(first, Activity.RESULT_CANCELED, null);

        main.createButton.performClick();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked(main));
        // While write is denied, the click only asks again: no templates screen starts and the
        // activity stays open.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.createButton.performClick();
        // After the grant the same click starts the templates screen, which shows that the gate,
        // and not just the navigation, is being tested.
        assertEquals(MainTemplates.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenTheirViewIntents() {
        // Granting both up front means setup asks for nothing, so the first queued start is the
        // first link's intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String developer = "play.google.com/store/apps/developer?id=Example+Developer";
        int[] buttons = {R.id.btn_more_apps, R.id.btn_apps, R.id.btn_rate, R.id.btn_privacy};
        // The pages follow the order of buttons. More-apps and apps differ only in scheme, and
        // rate points at the store page of the running package.
        String[] pages = {"https://" + developer, "http://" + developer,
                "https://play.google.com/store/apps/details?id=" + main.getPackageName(), ""};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(pages[i]), view.getData());
        }
    }

    @Test
    public void paidDialogContinuesWithAdsOrOpensPaidVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the start-up permission request so that the store intent below is the next start
        // in the queue.
        shadowOf(main).getNextStartedActivity();

        main.findViewById(R.id.btn_paid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Continue only closes the dialog.
        dialog.findViewById(R.id.textContinue).performClick();
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.btn_paid).performClick();
        // A second click opens a new dialog. Its paid button targets a fixed package id, not the
        // running package.
        ShadowDialog.getLatestDialog().findViewById(R.id.getPaidVersion).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.BelroRix.LogoMakerPro",
                store.getDataString());
    }
}
