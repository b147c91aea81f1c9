package com.norretia.myapplist.ui.fragment.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norretia.myapplist.free.R;

/**
 * Fills the fields by layout ID. mSwipeRefreshLayout maps to R.id.srlItems, so renaming either
 * side must update this line.
 */
public class ShowCategoryFragment_ViewBinding implements Unbinder {
  private ShowCategoryFragment target;

  public ShowCategoryFragment_ViewBinding(ShowCategoryFragment target, View source) {
    this.target = target;

    target.rvItems = a_2.b(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.fabAddCategory = a_2.b(source, R.id.fabAddCategory, "field 'fabAddCategory'", FloatingActionButton.class);
    target.mSwipeRefreshLayout = a_2.b(source, R.id.srlItems, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowCategoryFragment target = this.target;
    this.target = null;

    target.rvItems = null;
    target.fabAddCategory = null;
    target.mSwipeRefreshLayout = null;
  }
}
