package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.category.ShowCategoryFragment;

public final class ShowCategoryFragmentSupplier extends j.a.a.h.a.b_2 {
    /**
     * Each b() call returns ShowCategoryFragment through its newInstance factory.
     */
    @Override
    public Fragment b() {
        return ShowCategoryFragment.newInstance();
    }
}
