/*
 * Supplies the presenter binding of SaveBackupFragment. a() returns a one-entry list whose binding
 * builds a new BackupPresenter in b() and, in a(target, presenter), stores a handed presenter in
 * the fragment's presenter field. The binding is inner, so it is created through this binder.
 */
package com.norretia.myapplist.ui.fragment.backup;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.backup.BackupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Injects the backup presenter into {@link SaveBackupFragment}.
 */
public class SaveBackupFragment$$PresentersBinder extends j_2<SaveBackupFragment> {
    /**
     * No setup is needed: the binder keeps no state, and each a() call builds a new list and
     * binding.
     */
    public SaveBackupFragment$$PresentersBinder() {
    }

    @Override
    public List<a_2<SaveBackupFragment>> a() {
        List<a_2<SaveBackupFragment>> binders = new ArrayList<>(1);
        binders.add(new SaveBackupFragment$$PresentersBinder.SaveBackupPresenterBinding());
        return binders;
    }

    public class SaveBackupPresenterBinding extends a_2<SaveBackupFragment> {
        public SaveBackupPresenterBinding() {
            super("mSaveBackupPresenter", null, BackupPresenter.class);
        }

        @Override
        public void a(SaveBackupFragment target, g_2 presenter) {
            target.presenter = (BackupPresenter)presenter;
        }

        @Override
        public g_2<?> b(SaveBackupFragment target) {
            return new BackupPresenter();
        }
    }
}
