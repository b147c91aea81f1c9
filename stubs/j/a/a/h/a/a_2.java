// small working replacement for Cicerone's SupportAppNavigator: fragment transactions in one container
package j.a.a.h.a;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import j.a.a.d_2;
import j.a.a.g_2;

public class a_2 implements d_2 {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public a_2(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void a(g_2... screens) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (int i = 0; i < screens.length; i++) {
            show(screens[i], i > 0);
        }
    }

    @Override
    public void a(g_2 screen) {
        show(screen, true);
    }

    @Override
    public void b(g_2 screen) {
        // The replaced screen leaves the back stack; the new one takes its place there.
        show(screen, fragmentManager.popBackStackImmediate());
    }

    private void show(g_2 screen, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, ((b_2) screen).b());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
