// thin hand-on to moxy.MvpAppCompatDialogFragment
package b.a.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class c_2 extends moxy.MvpAppCompatDialogFragment {
    public void m(Bundle args) {
        setArguments(args);
    }

    public Bundle j() {
        return getArguments();
    }

    public FragmentActivity e() {
        return getActivity();
    }

    public Context l() {
        return getContext();
    }

    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return n(savedInstanceState);
    }

    public Dialog n(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Y();
    }

    public void Y() {
        super.onDestroyView();
    }
}
