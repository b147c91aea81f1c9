// small working replacement for runtime permissions: the answer to a request that the user refused
package b.b.b.a;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

public final class c_2 {

    private final FragmentActivity activity;
    private final String[] refused;
    private final int requestCode;

    public c_2(FragmentActivity activity, String[] refused, int requestCode) {
        this.activity = activity;
        this.refused = refused;
        this.requestCode = requestCode;
    }

    /** Some permission is refused and may be asked again: the system would show a rationale. */
    public boolean f() {
        return anyRefused(true);
    }

    /** Some permission is refused for ever: refused, and no rationale to show. */
    public boolean g() {
        return anyRefused(false);
    }

    private boolean anyRefused(boolean withRationale) {
        for (String permission : refused) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) == withRationale) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the refused permissions again. */
    public void a() {
        ActivityCompat.requestPermissions(activity, refused, requestCode);
    }

    /** Opens the settings screen of this app. */
    public void e() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
