package com.norretia.myapplist.ui.fragment.app;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norretia.myapplist.free.R;

/**
 * Simple {@link View} based binding for the {@link ShowAppFragment}.
 */
public class ShowAppFragment_ViewBinding implements Unbinder {
  private ShowAppFragment target;

  /**
   * fragment_show_app has to provide all four ids with these view types.
   */
  public ShowAppFragment_ViewBinding(ShowAppFragment target, View source) {
    this.target = target;

    target.rvItems = a_2.b(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.fabFilterApps = a_2.b(source, R.id.fabFilterApps, "field 'fabFilterApps'", FloatingActionButton.class);
    // This field is looked up under the id srlItems, not under its own name.
    target.mSwipeRefreshLayout = a_2.b(source, R.id.srlItems, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearchApp = a_2.b(source, R.id.etSearchApp, "field 'etSearchApp'", EditText.class);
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
