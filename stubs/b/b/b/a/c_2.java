// small working replacement for runtime permissions: the result of a refused request
package b.b.b.a;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class c_2 {

    private final FragmentActivity activity;
    private final String[] denied;
    private final int requestCode;

    public c_2(FragmentActivity activity, String[] denied, int requestCode) {
        this.activity = activity;
        this.denied = denied;
        this.requestCode = requestCode;
    }

    /** Some permissions are denied. */
    public boolean f() {
        return denied.length > 0;
    }

    /** Some denied permission has no rationale to show: it is denied for ever. */
    public boolean g() {
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the denied permissions again. */
    public void a() {
        ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    /** Opens the settings screen of this app. */
    public void e() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
