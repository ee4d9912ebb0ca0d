/* Stand-in for AndroidX activity's OnBackPressedDispatcher (androidx.activity.OnBackPressedDispatcher)
 * with no callbacks added: a back press falls back to the activity's default behaviour. */
package androidx.activity;

public class OnBackPressedDispatcher {

    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /** Runs the fallback (for an activity, finishing it). */
    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
