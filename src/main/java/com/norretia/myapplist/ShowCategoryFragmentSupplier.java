/*
 * Works as a Cicerone screen: when an instance is passed to the router, the support navigator
 * calls getFragment() to get the ShowCategoryFragment it shows.
 */
package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.category.ShowCategoryFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class ShowCategoryFragmentSupplier extends SupportAppScreen {
    /**
     * Each getFragment() call returns ShowCategoryFragment through its newInstance factory.
     */
    @Override
    public Fragment getFragment() {
        return ShowCategoryFragment.newInstance();
    }
}
