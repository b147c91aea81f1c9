package com.norretia.myapplist.ui.activity.home;

import b.a.a.g_2;
import b.a.a.j_2;
import b.a.a.n.a_2;

import com.norretia.myapplist.signin.GoogleSignInPresenter;
import com.norretia.myapplist.repository.billing.BillingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the home and in-app presenters of {@link HomeActivity}.
 */
public class HomeActivity$$PresentersBinder extends j_2<HomeActivity> {

  /**
   * Returns a new list on every call with two bindings, one for each presenter field of
   * HomeActivity.
   */
  @Override
  public List<a_2<HomeActivity>> a() {
    List<a_2<HomeActivity>> r = new ArrayList<>(2);
    r.add(new HomePresenterBinding());
    r.add(new InAppPresenterBinding());
    return r;
  }

  public class HomePresenterBinding extends a_2<HomeActivity> {
    public HomePresenterBinding() {
      // The name passed here is only a tag; the HomeActivity field it fills is presenter.
      super("mHomePresenter", null, GoogleSignInPresenter.class);
    }

    @Override
    public void a(HomeActivity target, g_2 presenter) {
      // The cast requires a GoogleSignInPresenter here; any other presenter type throws
      // ClassCastException.
      target.presenter = (GoogleSignInPresenter) presenter;
    }

    @Override
    public g_2<?> b(HomeActivity target) {
      return new GoogleSignInPresenter();
    }
  }

  public class InAppPresenterBinding extends a_2<HomeActivity> {
    public InAppPresenterBinding() {
      // The name passed here is only a tag; the HomeActivity field it fills is billingManager.
      super("inAppPresenter", null, BillingPresenter.class);
    }

    @Override
    public void a(HomeActivity target, g_2 presenter) {
      target.billingManager = (BillingPresenter) presenter;
    }

    @Override
    public g_2<?> b(HomeActivity target) {
      return new BillingPresenter();
    }
  }
}
