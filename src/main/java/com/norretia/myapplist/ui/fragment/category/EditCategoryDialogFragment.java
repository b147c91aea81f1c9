/*
 * Builds the add-or-edit category dialog. newInstance stores the category ID and name as arguments
 * and sets the shared static listener, and n(...) reads them back to fill the text field and pick
 * the title. While the dialog is open, typed text is debounced and checked by
 * CategoryNameValidator off the main thread, and the result enables or disables OK. OK hands the
 * ID and current text to the listener, and Cancel does nothing. The text subscription is created
 * in n(...) and disposed in Y(), so n(...) must run before Y().
 */
package com.norretia.myapplist.ui.fragment.category;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import b.a.a.c_2;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.category.adapter.CategoryAdapter.CategoryActionListener;
import com.norretia.myapplist.category.CategoryNameValidator;
import com.norretia.myapplist.ui.applist.AppListPresenterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class EditCategoryDialogFragment extends c_2 implements AppListPresenterContract {
    /**
     * Static, so all instances share one listener. Each newInstance call replaces it, which means
     * the dialog created last decides where OK goes. It outlives a rotation and is released in
     * onDestroy.
     */
    private static CategoryActionListener listener;

    /**
     * Its validateCategoryName is called on the io scheduler from the text subscription, not on
     * the main thread.
     */
    CategoryNameValidator presenter;

    EditText edit_category_title;

    /**
     * Text-change subscription, set in n(...) and disposed in Y().
     */
    private Disposable disposable;


    public static EditCategoryDialogFragment newInstance(CategoryActionListener actionListener, int categoryId, String categoryName) {
        Bundle args = new Bundle();
        // These keys must match the getInt and getString calls in n(...).
        args.putInt("category_id", categoryId);
        args.putString("category_title", categoryName);
        EditCategoryDialogFragment fragment = new EditCategoryDialogFragment();
        fragment.m(args);
        listener = actionListener;
        return fragment;
    }

    @Override
    public void Y() {
        // Stops validation before the base teardown, so no result arrives for a dialog that is
        // going away.
        disposable.dispose();
        super.Y();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the dialog is gone; a dialog recreated after a rotation still needs it.
        if (!e().isChangingConfigurations())
            listener = null;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        // Defaults apply when there are no arguments: ID 0 and an empty name, which select the add
        // title.
        int category_id = 0;
        String categoryName = "";
        if (j() != null) {
            category_id = j().getInt("category_id");
            categoryName = j().getString("category_title");
        }

        View fragmentExports = LayoutInflater.from(l()).inflate(R.layout.fragment_edit_category_dialog, null);
        ButterKnife.bind(this, fragmentExports);
        edit_category_title.setText(categoryName);

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(e()), R.style.Theme_AppCompat_Light_Dialog_Alert);
        // For example, ID 0 from the add button shows add_cat_title, while editing category 5
        // shows change_cat_title.
        builder.setTitle((category_id == 0) ? R.string.add_cat_title : R.string.change_cat_title);
        builder.setView(fragmentExports);
        builder.setIcon(R.drawable.ic_subject_black_24dp);
        // The dialog can be closed only through its buttons.
        builder.setCancelable(false);
        // Copied into an effectively final local so the lambda can capture it.
        int finalCategory_id = category_id;
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            // Read at click time, so whichever listener is set then receives the result. Once
            // onDestroy has cleared it, OK does nothing.
            CategoryActionListener actionListener = listener;
            if (actionListener != null) {
                // The text is read when OK is pressed, not taken from the last validated value.
                actionListener.onCategoryClicked(finalCategory_id, edit_category_title.getText().toString());
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog1, which) -> {
        });

        AlertDialog alertDialog = builder.create();
        // Validate the title after typing pauses; an empty message means it is valid
        disposable = RxTextView.textChanges(edit_category_title)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .map(CharSequence::toString)
                .map(username -> presenter.validateCategoryName(username))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    if (message.length() > 0) {
                        edit_category_title.setError(message);
                    }
                    // OK is enabled only while the latest message is empty. Because textChanges
                    // emits the current text on subscribe, the starting name is also checked,
                    // about 500 ms after creation.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(message.length() == 0);
                });


        return alertDialog;
    }
}
