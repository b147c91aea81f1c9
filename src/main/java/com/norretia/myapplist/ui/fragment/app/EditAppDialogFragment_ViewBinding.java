/*
 * ButterKnife.bind in EditAppDialogFragment creates this binding, which fills etCommentApp from
 * the inflated dialog layout and sets it back to null on unbind.
 */
package com.norretia.myapplist.ui.fragment.app;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

/**
 * Simple {@link View} based binding for the {@link EditAppDialogFragment}.
 */
public class EditAppDialogFragment_ViewBinding implements Unbinder {
  private EditAppDialogFragment target;

  public EditAppDialogFragment_ViewBinding(EditAppDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no R.id.etCommentApp view or that view is
    // not an EditText.
    target.etCommentApp = Utils.findRequiredViewAsType(source, R.id.etCommentApp, "field 'etCommentApp'", EditText.class);
  }

  @Override
  public void unbind() {
    EditAppDialogFragment target = this.target;
    this.target = null;

    target.etCommentApp = null;
  }
}
