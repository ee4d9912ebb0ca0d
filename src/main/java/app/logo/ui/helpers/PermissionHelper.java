/*
 * Requests one runtime permission under the fixed request code 1.
 */
package app.logo.ui.helpers;

import android.app.Activity;

/**
 * Asks the system for one permission; the answer goes to the activity's
 * onRequestPermissionsResult with REQUEST_CODE.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1;

    public static void requestPermission(Activity activity, String permission) {
        // Activity.requestPermissions exists from API 23.
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }
}
