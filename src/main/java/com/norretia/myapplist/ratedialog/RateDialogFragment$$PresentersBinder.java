/*
 * Names the one presenter that RateDialogFragment holds. a() returns a one-entry list whose
 * binding builds a new SettingsPresenter in b() and, in a(target, presenter), stores the presenter
 * it is handed in the fragment's presenter field. Every a() call makes a fresh list and binding.
 */
package com.norretia.myapplist.ratedialog;

import b.a.a.g_2;
import b.a.a.j_2;

import com.norretia.myapplist.settings.SettingsPresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class RateDialogFragment$$PresentersBinder extends j_2<RateDialogFragment> {

    @Override
    public List<b.a.a.n.a_2<RateDialogFragment>> a() {
        List<b.a.a.n.a_2<RateDialogFragment>> presenterBindings = new ArrayList<b.a.a.n.a_2<RateDialogFragment>>(1);
        //noinspection unchecked
        presenterBindings.add(new RateDialogPresenterFactory());
        return presenterBindings;
    }

    public class RateDialogPresenterFactory extends b.a.a.n.a_2<RateDialogFragment> {

        public RateDialogPresenterFactory() {
            // The tag text is only a label; the field filled is presenter, with the class given
            // here.
            super("mRateDialogPresenter", null, SettingsPresenter.class);
        }

        @Override
        public void a(RateDialogFragment target, g_2 presenter) {
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public g_2<?> b(RateDialogFragment target) {
            return new SettingsPresenter();
        }
    }
}
