// small working replacement for runtime permissions: checks, requests and reports them as a stream
package b.b.b.a.f;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import b.b.b.a.c_2;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static final int REQUEST_CODE = 1;

    private final FragmentActivity activity;

    public a_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true when all the permissions are granted. Otherwise requests the missing ones and
     * fails with b_2.
     */
    public e.a.f_2<Boolean> a(String... permissions) {
        return new e.a.f_2<>(Flowable.defer(() -> {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                return Flowable.just(true);
            }
            c_2 result = new c_2(activity, denied.toArray(new String[0]), REQUEST_CODE);
            result.a();
            return Flowable.error(new b_2(result));
        }));
    }

    /** The failure of a request: some permissions are denied. */
    public static class b_2 extends Exception {

        private final c_2 result;

        public b_2(c_2 result) {
            super("Permissions denied");
            this.result = result;
        }

        public c_2 a() {
            return result;
        }
    }
}
