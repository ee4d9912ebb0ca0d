/*
 * Robolectric tests of the app's ads and two helpers: the AppOpenManager that follows the process
 * lifecycle, the interstitial held in MainActivity.adManager, the cache clearing reached from
 * MainTemplates' retry button, and ConstraintTrackingWorker with InnerFutureListener. Static flags
 * on MainActivity, MainTemplates and AppOpenManager, and the observers of the process-wide
 * ProcessLifecycleOwner, outlive a single test, so reset returns them to their defaults before
 * each one.
 */
package com.BelroRix.LogoMakerPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker.Result;
import androidx.work.impl.workers.InnerFutureListener;

import app.TestHosts;
import app.logo.ui.AppOpenCallback;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app-open ad, the interstitial's places, the cache class and the worker piece. */
@RunWith(RobolectricTestRunner.class)
public class BehindScreensTest {

    @Before
    public void reset() {
        // Static fields keep their values across tests in one process, so each test starts from
        // these defaults.
        MainActivity.adManager = null;
        MainTemplates.useTemplateImage = false;
        AppOpenManager.isShowingAd = false;
        // Managers of earlier tests' applications would still follow the process.
        ProcessLifecycleOwner.instance.registry.observers.clear();
    }

    private static Intent share() {
        // ShareActivity reads a path from the "fileuri" extra; the file under the app's files
        // directory is not created here.
        return new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("fileuri", new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png").getPath());
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundShowsOnTheNextAndReloadsWhenDismissed() {
        ActivityController<ShareActivity> screen = Robolectric.buildActivity(ShareActivity.class, share()).setup();
        ShadowLooper.idleMainLooper();
        // After reset, the only observer on the process registry is this test's lifecycle adapter,
        // and its mReceiver is the manager.
        AppOpenManager manager = ((AppOpenManager_LifecycleAdapter) ProcessLifecycleOwner.instance.registry.observers.keySet().iterator().next()).mReceiver;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull("first foreground loads an ad", first);
        assertFalse(AppOpenManager.isShowingAd);
        // The manager holds the activity currently in front.
        assertSame("it keeps the activity in front", screen.get(), manager.currentActivity);

        screen.pause().stop();
        // Stopping and restarting the screen brings the app to the foreground a second time.
        screen.restart();
        assertTrue("next foreground shows it", AppOpenManager.isShowingAd);
        // The loaded ad's callback points back at its manager.
        assertSame(manager, ((AppOpenCallback) first.callback).appOpenManager);

        // Idling lets the shown ad be dismissed; afterwards the flag is clear and a different ad
        // object has been loaded.
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull("dismissing loads again", manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void loadedInterstitialShowsOnEditorFirstTemplateAndShareScreen() {
        TestHosts.online();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets MainActivity finish loading its interstitial into the static adManager.
        ShadowLooper.idleMainLooper();
        // An array lets the anonymous callback count shows.
        int[] shown = {0};
        MainActivity.adManager.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0]++;
            }
        });

        Robolectric.buildActivity(CreateLogo.class).setup();
        // Starting the editor shows the interstitial once.
        assertEquals(1, shown[0]);

        MainTemplates templates = Robolectric.buildActivity(MainTemplates.class).setup().get();
        ViewGroup grid = templates.findViewById(R.id.templatesRv);
        // The template grid fills later, so the test waits for its first row.
        TestHosts.await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.tempImages).performClick();
        assertEquals(2, shown[0]);

        Robolectric.buildActivity(ShareActivity.class, share()).setup();
        // The count keeps rising, so the same adManager shows again after each show.
        assertEquals(3, shown[0]);
    }

    @Test
    public void cacheClassEmptiesTheCacheDirectory() throws Exception {
        // Offline: the templates screen shows its network error, whose retry makes the cache class.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainTemplates templates = Robolectric.buildActivity(MainTemplates.class).setup().get();
        File cache = templates.getCacheDir();
        // A file two directories deep checks that clearing reaches subdirectories.
        File kept = new File(cache, "d/e/x.tmp");
        kept.getParentFile().mkdirs();
        assertTrue(kept.createNewFile());
        assertTrue(new File(cache, "y.tmp").createNewFile());

        templates.findViewById(R.id.retryButton).performClick();
        assertTrue(cache.isDirectory());
        // The cache directory itself remains, but empty.
        assertEquals(0, cache.list().length);
    }

    @Test
    public void workerPieceRetriesWhileConstraintsUnmetElseFollowsTheFuture() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        // With constraints unmet, the listener sets RETRY, although the delegate future is never
        // completed.
        worker.areConstraintsUnmet = true;
        new InnerFutureListener(worker, new SettableFuture<Result>()).run();
        // The one-second timeout makes a missing result fail instead of hanging.
        assertEquals(Result.RETRY, worker.future.get(1, TimeUnit.SECONDS));

        worker = new ConstraintTrackingWorker();
        SettableFuture<Result> delegate = new SettableFuture<>();
        new InnerFutureListener(worker, delegate).run();
        // Otherwise the worker's future mirrors the delegate and stays open until the delegate is
        // set.
        assertFalse(worker.future.isDone());
        delegate.set(Result.SUCCESS);
        assertEquals(Result.SUCCESS, worker.future.get(1, TimeUnit.SECONDS));
    }
}
