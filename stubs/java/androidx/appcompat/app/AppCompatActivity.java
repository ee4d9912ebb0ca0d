/* Stand-in for the AndroidX app-compat activity base (androidx.appcompat.app.AppCompatActivity):
 * a plain Activity with its back-press dispatcher. */
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppCompatActivity extends Activity {

    /** onBackPressedDispatcher.onBackPressed() runs the default back behaviour (finishes the
     * activity), not onBackPressed(). */
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process lifecycle owner learns of activity starts and stops from the application,
        // as the lifecycle-process start-up provider would set it up.
        ProcessLifecycleOwner.instance.attach(getApplication());
    }
}
