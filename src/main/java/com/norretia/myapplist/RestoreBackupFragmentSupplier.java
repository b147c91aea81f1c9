/*
 * Works as a Cicerone screen: when an instance is passed to the router, the support navigator
 * calls getFragment() to get the RestoreBackupFragment it shows.
 */
package com.norretia.myapplist;

import androidx.fragment.app.Fragment;

import com.norretia.myapplist.ui.fragment.backup.RestoreBackupFragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public final class RestoreBackupFragmentSupplier extends SupportAppScreen {
    /**
     * Each getFragment() call returns RestoreBackupFragment through its newInstance factory.
     */
    @Override
    public Fragment getFragment() {
        return RestoreBackupFragment.newInstance();
    }
}
