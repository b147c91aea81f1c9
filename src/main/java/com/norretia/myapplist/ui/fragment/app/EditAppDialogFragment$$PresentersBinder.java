/*
 * Supplies the presenter binding of EditAppDialogFragment. a() returns a one-entry list whose
 * binding builds a new CategoryPresenter in b(). In a(target, presenter) it stores a handed
 * presenter in the fragment's presenter field.
 */
package com.norretia.myapplist.ui.fragment.app;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.ui.apps.presenter.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for the {@link CategoryPresenter}'s binding of {@link EditAppDialogFragment}.
 */
public class EditAppDialogFragment$$PresentersBinder extends j_2<EditAppDialogFragment> {

  @Override
  public List<a_2<EditAppDialogFragment>> a() {
    List<a_2<EditAppDialogFragment>> r = new ArrayList<>(1);
    r.add(new EditAppPresenterBinding());
    return r;
  }

  public class EditAppPresenterBinding extends a_2<EditAppDialogFragment> {
    public EditAppPresenterBinding() {
      super("mEditAppPresenter", null, CategoryPresenter.class);
    }

    @Override
    public void a(EditAppDialogFragment target, g_2 presenter) {
      // The cast is unchecked, so a presenter of another class throws ClassCastException here.
      target.presenter = (CategoryPresenter) presenter;
    }

    @Override
    public g_2<?> b(EditAppDialogFragment target) {
      return new CategoryPresenter();
    }
  }
}
