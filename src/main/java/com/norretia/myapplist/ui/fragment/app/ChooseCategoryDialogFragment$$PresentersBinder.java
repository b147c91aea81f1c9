/*
 * Supplies the presenter binding of ChooseCategoryDialogFragment. a() returns a one-entry list
 * whose binding builds a new CategoryPresenterBase in b() and stores a handed presenter in the
 * fragment's presenter field in a(target, presenter). The binding is an inner class, so it is made
 * only through a binder instance.
 */
package com.norretia.myapplist.ui.fragment.app;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.ui.apps.presenter.CategoryPresenterBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for the {@link CategoryPresenterBase}'s binding of {@link ChooseCategoryDialogFragment}.
 */
public class ChooseCategoryDialogFragment$$PresentersBinder extends j_2<ChooseCategoryDialogFragment> {

  @Override
  public List<a_2<ChooseCategoryDialogFragment>> a() {
    List<a_2<ChooseCategoryDialogFragment>> r = new ArrayList<>(1);
    r.add(new ChooseCategoryPresenterBinding());
    return r;
  }

  public class ChooseCategoryPresenterBinding extends a_2<ChooseCategoryDialogFragment> {
    public ChooseCategoryPresenterBinding() {
      // The tag text is only a label; the field filled is presenter.
      super("mChooseCategoryDialogPresenter", null, CategoryPresenterBase.class);
    }

    @Override
    public void a(ChooseCategoryDialogFragment target, g_2 presenter) {
      target.presenter = (CategoryPresenterBase) presenter;
    }

    @Override
    public g_2<?> b(ChooseCategoryDialogFragment target) {
      return new CategoryPresenterBase();
    }
  }
}
