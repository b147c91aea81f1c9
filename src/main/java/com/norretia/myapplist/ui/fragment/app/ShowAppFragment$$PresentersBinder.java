/*
 * Supplies the presenter binding of ShowAppFragment. a() returns a one-entry list whose binding
 * builds a new AppsPresenter in b(). In a(target, presenter) it stores a handed presenter in the
 * fragment's presenter field.
 */
package com.norretia.myapplist.ui.fragment.app;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.ui.apps.presenter.AppsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for the {@link AppsPresenter}'s binding of {@link ShowAppFragment}.
 */
public class ShowAppFragment$$PresentersBinder extends j_2<ShowAppFragment> {

  @Override
  public List<a_2<ShowAppFragment>> a() {
    List<a_2<ShowAppFragment>> r = new ArrayList<>(1);
    r.add(new ShowAppPresenterBinding());
    return r;
  }

  public class ShowAppPresenterBinding extends a_2<ShowAppFragment> {
    public ShowAppPresenterBinding() {
      // The tag text is only a label; the field filled is presenter.
      super("mShowAppPresenter", null, AppsPresenter.class);
    }

    @Override
    public void a(ShowAppFragment target, g_2 presenter) {
      target.presenter = (AppsPresenter) presenter;
    }

    @Override
    public g_2<?> b(ShowAppFragment target) {
      return new AppsPresenter();
    }
  }
}
