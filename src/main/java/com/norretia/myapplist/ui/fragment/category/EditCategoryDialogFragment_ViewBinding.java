/*
 * Provides ButterKnife's binding for the dialog's single EditText: it is looked up by ID in the
 * dialog's inflated view and cleared on unbind.
 */
package com.norretia.myapplist.ui.fragment.category;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretia.myapplist.free.R;

public class EditCategoryDialogFragment_ViewBinding implements Unbinder {
  private EditCategoryDialogFragment target;

  public EditCategoryDialogFragment_ViewBinding(EditCategoryDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks edit_category_title or that view is not an EditText.
    target.edit_category_title = Utils.findRequiredViewAsType(source, R.id.edit_category_title, "field 'edit_category_title'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCategoryDialogFragment target = this.target;
    this.target = null;

    target.edit_category_title = null;
  }
}
