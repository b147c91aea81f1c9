// small working replacement for runtime permissions: checks and requests them, and reports the answer as a stream
package b.b.b.a.f;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b.b.b.a.c_2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private static final int REQUEST_CODE = 1;

    private final FragmentActivity activity;

    public a_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true when all the permissions are granted, at once or after the user answers the
     * request for the missing ones. Fails with b_2 when the user refuses any of them.
     */
    public Flowable<Boolean> a(String... permissions) {
        return Flowable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            Request request = new Request();
            request.emitter = emitter;
            activity.getSupportFragmentManager().beginTransaction().add(request, null).commitNow();
            request.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }, BackpressureStrategy.LATEST);
    }

    /** A fragment without a view that receives the answer to one request, then leaves. */
    public static class Request extends Fragment {

        FlowableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Null when the activity was recreated while the request was shown; no permissions when
            // the request was interrupted before the user answered.
            if (emitter == null || permissions.length == 0) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permissions[i]);
                }
            }
            if (refused.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new b_2(new c_2(requireActivity(), refused.toArray(new String[0]), REQUEST_CODE)));
            }
        }
    }

    /** The failure of a request: some permissions are refused. */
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
