/*
 * Shared helpers for the Robolectric checks that drive the app's screens. online starts
 * ContentServer and makes the shadowed connectivity service report a connected Wi-Fi network.
 * await polls a condition while draining the main looper, and tap sends a down and up pair
 * straight to a view. All three act on global Robolectric state and the main looper, so a check
 * calls online before it builds an activity and uses await wherever work finishes off the main
 * thread.
 */
package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import example.content.ContentServer;

/** What the tests' runs need of the hosts: the content server stand-in, a network, a finger, and waiting for work. */
public final class TestHosts {
    private TestHosts() {
    }

    /** Starts the content server stand-in and reports a connected network, as a device online would. */
    public static void online() {
        ContentServer.start();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connected active network, a connection check such as the one
        // TemplateLoader.refresh makes would see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds, while background loads finish; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The budget is 10 000 ms of wall-clock time. With 20 ms naps that allows at most about
        // 500 polls, fewer when each idle takes time.
        long end = System.currentTimeMillis() + 10_000;
        // Drained once before the first check, so work already posted to the main looper counts
        // even when the condition is then met straight away.
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                // The nap lets background threads make progress. The idle after it runs whatever
                // they have posted to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline; the final
                // assert then reports the failure.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a condition that became true on the last idle still
        // passes.
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    /** A finger down and up at (x, y) in the target's coordinates; then the main looper runs. */
    public static void tap(View target, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up carry the same timestamp, with no move between them, so the view treats the
        // pair as a plain tap with no hold.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // View posts its click when the UP arrives, so the looper has to run before the caller
        // checks the result.
        ShadowLooper.idleMainLooper();
    }
}
