/*
 * Supplies the presenter binding of RestoreBackupFragment. a() returns a one-entry list whose
 * binding builds a new RestorePresenter in b() and, in a(target, presenter), stores a handed
 * presenter in the fragment's presenter field. The binding is inner, so it is created through this
 * binder.
 */
package com.norretia.myapplist.ui.fragment.backup;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.backup.RestorePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Injects the restore presenter into {@link RestoreBackupFragment}.
 */
public class RestoreBackupFragment$$PresentersBinder extends j_2<RestoreBackupFragment> {
    /**
     * No setup is needed: the binder keeps no state, and each a() call builds a new list and
     * binding.
     */
    public RestoreBackupFragment$$PresentersBinder() {
    }

    @Override
    public List<a_2<RestoreBackupFragment>> a() {
        List<a_2<RestoreBackupFragment>> binders = new ArrayList<>(1);
        binders.add(new RestoreBackupFragment$$PresentersBinder.RestoreBackupPresenterBinding());
        return binders;
    }

    public class RestoreBackupPresenterBinding extends a_2<RestoreBackupFragment> {
        public RestoreBackupPresenterBinding() {
            // The tag text is only a label; the field filled is presenter.
            super("mRestoreBackupPresenter", null, RestorePresenter.class);
        }

        @Override
        public void a(RestoreBackupFragment target, g_2 presenter) {
            target.presenter = (RestorePresenter)presenter;
        }

        @Override
        public g_2<?> b(RestoreBackupFragment target) {
            return new RestorePresenter();
        }
    }
}
