/*
 * Performs ButterKnife's view lookups for ShowCategoryFragment. The constructor assigns the list,
 * the add button and the refresh layout from the inflated view, and unbind nulls them along with
 * the fragment reference.
 */
package com.norretia.myapplist.ui.fragment.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norretia.myapplist.free.R;

public class ShowCategoryFragment_ViewBinding implements Unbinder {
  private ShowCategoryFragment target;

  public ShowCategoryFragment_ViewBinding(ShowCategoryFragment target, View source) {
    this.target = target;

    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.fabAddCategory = Utils.findRequiredViewAsType(source, R.id.fabAddCategory, "field 'fabAddCategory'", FloatingActionButton.class);
    // The field name differs from the layout ID: mSwipeRefreshLayout is found under R.id.srlItems,
    // so renaming either side must keep this mapping.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlItems, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowCategoryFragment target = this.target;
    // Dropping the target first leaves this binding with no link to the fragment once unbind
    // returns.
    this.target = null;

    target.rvItems = null;
    target.fabAddCategory = null;
    target.mSwipeRefreshLayout = null;
  }
}
