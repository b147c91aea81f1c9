package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.app.ShowAppFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class ShowAppFragmentSupplier extends SupportAppScreen {
    /**
     * Each getFragment() call returns ShowAppFragment through its newInstance factory.
     */
    @Override
    public Fragment getFragment() {
        return ShowAppFragment.newInstance();
    }
}
