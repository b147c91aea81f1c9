package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.backup.RestoreBackupFragment;

public final class RestoreBackupFragmentSupplier extends j.a.a.h.a.b_2 {
    /**
     * Each b() call returns RestoreBackupFragment through its newInstance factory.
     */
    @Override
    public Fragment b() {
        return RestoreBackupFragment.newInstance();
    }
}
