/* Stand-in for the AndroidX app-compat activity base (AppCompatActivity, shrunk name b.b.c.h):
 * a plain Activity whose field g is the back-press dispatcher. */
package b.b.c;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

public class h extends Activity {

    /** g.a() runs the default back behaviour (finishes the activity), not onBackPressed(). */
    public final BackDispatcher g = new BackDispatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process lifecycle owner learns of activity starts and stops from the application,
        // as the lifecycle-process start-up provider would set it up.
        ProcessLifecycleOwner.instance.attach(getApplication());
    }

    /** The back-press dispatcher with no callbacks: it falls back to finishing the activity. */
    public class BackDispatcher {
        public void a() {
            finish();
        }
    }
}
