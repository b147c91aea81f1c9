/*
 * Supplies the presenter binding of ShowCategoryFragment. a() returns a one-entry list whose
 * binding builds a new CategoryPresenter of the category package in b() and, in a(target,
 * presenter), stores a handed presenter in the fragment's presenter field. Each a() call makes a
 * fresh list and binding.
 */
package com.norretia.myapplist.ui.fragment.category;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.category.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Injects the category presenter into {@link ShowCategoryFragment}.
 */
public class ShowCategoryFragment$$PresentersBinder extends j_2<ShowCategoryFragment> {
    public ShowCategoryFragment$$PresentersBinder() {
    }

    @Override
    public List<a_2<ShowCategoryFragment>> a() {
        List<a_2<ShowCategoryFragment>> binders = new ArrayList<>(1);
        binders.add(new ShowCategoryPresenterBinding());
        return binders;
    }

    public class ShowCategoryPresenterBinding extends a_2<ShowCategoryFragment> {
        public ShowCategoryPresenterBinding() {
            // The tag text is only a label; the field filled is presenter.
            super("mShowCategoryPresenter", null, CategoryPresenter.class);
        }

        @Override
        public void a(ShowCategoryFragment target, g_2 presenter) {
            target.presenter = (CategoryPresenter)presenter;
        }

        @Override
        public g_2<?> b(ShowCategoryFragment target) {
            return new CategoryPresenter();
        }
    }
}
