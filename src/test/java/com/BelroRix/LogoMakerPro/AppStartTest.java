/*
 * Starts the app the way a launcher does: it resolves the launcher activity through the package
 * manager, builds it, advances the main looper past the splash delay and checks which activity was
 * started. MainActivity is then built from that same intent, and the texts helper walks its view
 * tree depth-first to print every visible, non-empty text. The second test leaves the splash
 * before the delay and expects no start at all.
 */
package com.BelroRix.LogoMakerPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.TestHosts;

/**
 * The README's start: launches the manifest's launcher activity, lets its delay run and
 * reports the screen that then shows with the texts on it. The content server stand-in is up and
 * the network connected, as for a person using the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainActivityAfterItsDelayAndFinishes() throws Exception {
        TestHosts.online();
        // setPackage limits the query to this app, so only its own launcher entries are returned.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher =
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        assertEquals(SplashScreen.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        // Nothing is started during setup, so the next screen waits for the delay.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The delay must end within 5000 ms of looper time.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.isFinishing());

        Activity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder screen = new StringBuilder("Screen shown after the splash: ")
                .append(shown.getClass().getSimpleName()).append('\n');
        texts(shown.getWindow().getDecorView(), screen);
        // The texts are printed, not asserted, so this part passes whatever the screen shows.
        System.out.println(screen);
    }

    @Test
    public void backBeforeTheDelayOpensNothing() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        // The splash is taken through pause, stop and destroy before the clock moves.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        // Neither back nor the later delay may start an activity.
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    private static void texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are listed too, and their class name shows which
        // kind each one is.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
