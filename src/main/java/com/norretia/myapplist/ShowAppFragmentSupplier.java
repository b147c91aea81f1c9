package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.app.ShowAppFragment;

public final class ShowAppFragmentSupplier extends j.a.a.h.a.b_2 {
    /**
     * Each b() call returns ShowAppFragment through its newInstance factory.
     */
    @Override
    public Fragment b() {
        return ShowAppFragment.newInstance();
    }
}
