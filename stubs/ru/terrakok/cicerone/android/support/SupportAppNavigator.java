// small working replacement for Cicerone's SupportAppNavigator: fragment transactions in one container
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;

/**
 * Ignores the activity and shows each screen only as a fragment in the container; the real
 * navigator can also start activities and finish the activity.
 */
public class SupportAppNavigator implements Navigator {

    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void newRootChain(Screen... screens) {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (int i = 0; i < screens.length; i++) {
            show(screens[i], i > 0);
        }
    }

    @Override
    public void forward(Screen screen) {
        show(screen, true);
    }

    @Override
    public void replace(Screen screen) {
        // The replaced screen leaves the back stack; the new one takes its place there.
        show(screen, fragmentManager.popBackStackImmediate());
    }

    private void show(Screen screen, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, ((SupportAppScreen) screen).getFragment());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
