package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.backup.SaveBackupFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class SaveBackupFragmentSupplier extends SupportAppScreen {
    /**
     * Each getFragment() call returns SaveBackupFragment through its newInstance factory.
     */
    @Override
    public Fragment getFragment() {
        return SaveBackupFragment.newInstance();
    }
}
