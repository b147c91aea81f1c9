package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.backup.SaveBackupFragment;

public final class SaveBackupFragmentSupplier extends j.a.a.h.a.b_2 {
    /**
     * Each b() call returns SaveBackupFragment through its newInstance factory.
     */
    @Override
    public Fragment b() {
        return SaveBackupFragment.newInstance();
    }
}
