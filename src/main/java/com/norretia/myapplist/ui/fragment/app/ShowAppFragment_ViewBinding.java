/*
 * ButterKnife.bind in ShowAppFragment creates this binding, which assigns the fragment's four view
 * fields from the inflated fragment_show_app layout and sets them all back to null on unbind.
 */
package com.norretia.myapplist.ui.fragment.app;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norretia.myapplist.free.R;

/**
 * Simple {@link View} based binding for the {@link ShowAppFragment}.
 */
public class ShowAppFragment_ViewBinding implements Unbinder {
  private ShowAppFragment target;

  public ShowAppFragment_ViewBinding(ShowAppFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.fabFilterApps = Utils.findRequiredViewAsType(source, R.id.fabFilterApps, "field 'fabFilterApps'", FloatingActionButton.class);
    // The field name differs from its id: mSwipeRefreshLayout is the view with id srlItems.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlItems, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearchApp = Utils.findRequiredViewAsType(source, R.id.etSearchApp, "field 'etSearchApp'", EditText.class);
  }

  @Override
  public void unbind() {
    ShowAppFragment target = this.target;
    this.target = null;

    target.rvItems = null;
    target.fabFilterApps = null;
    target.mSwipeRefreshLayout = null;
    target.etSearchApp = null;
  }
}
