/*
 * Supplies the presenter binding of EditCategoryDialogFragment, whose presenter is a
 * CategoryNameValidator. a() returns a one-entry list whose binding builds a new
 * CategoryNameValidator in b() and, in a(target, presenter), stores a handed presenter in the
 * fragment's presenter field. Each a() call makes a fresh list and binding.
 */
package com.norretia.myapplist.ui.fragment.category;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.category.CategoryNameValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * Injects the category name presenter into {@link EditCategoryDialogFragment}.
 */
public class EditCategoryDialogFragment$$PresentersBinder extends j_2<EditCategoryDialogFragment> {
    public EditCategoryDialogFragment$$PresentersBinder() {
    }

    @Override
    public List<a_2<EditCategoryDialogFragment>> a() {
        List<a_2<EditCategoryDialogFragment>> binders = new ArrayList<>(1);
        binders.add(new EditCategoryPresenterBinding());
        return binders;
    }

    public class EditCategoryPresenterBinding extends a_2<EditCategoryDialogFragment> {
        public EditCategoryPresenterBinding() {
            // The tag text is only a label; the field filled is presenter.
            super("mEditCategoryDialogPresenter", null, CategoryNameValidator.class);
        }

        @Override
        public void a(EditCategoryDialogFragment target, g_2 presenter) {
            // The cast is unchecked, so a presenter of another class throws ClassCastException
            // here.
            target.presenter = (CategoryNameValidator)presenter;
        }

        @Override
        public g_2<?> b(EditCategoryDialogFragment target) {
            return new CategoryNameValidator();
        }
    }
}
