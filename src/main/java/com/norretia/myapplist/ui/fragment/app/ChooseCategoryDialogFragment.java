/*
 * Shows a single-choice list of category names and reports the one picked. newInstance puts the
 * names and the category to preselect in the argument bundle, and puts the listener in a static
 * field. n reads the bundle back and checks the row whose name equals that category. On OK it
 * passes the checked name to the listener, or an empty string when no row is checked. Cancel only
 * closes the dialog, and onDestroy clears the listener unless the activity is changing
 * configuration.
 */
package com.norretia.myapplist.ui.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import b.a.a.c_2;

import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.apps.presenter.CategoryPresenterBase;
import com.norretia.myapplist.home.FavoritesView;

import java.util.ArrayList;
import java.util.Objects;

public class ChooseCategoryDialogFragment extends c_2 implements FavoritesView {
    /**
     * Static, so all instances share one listener and each newInstance call replaces the one set
     * before. It outlives a rotation and is released in onDestroy.
     */
    private static CategoryChosenListener listener;
    CategoryPresenterBase presenter;


    public static ChooseCategoryDialogFragment newInstance(CategoryChosenListener listener, ArrayList<String> categoryList,
                                                           String category) {
        ChooseCategoryDialogFragment frag = new ChooseCategoryDialogFragment();
        Bundle args = new Bundle();
        // The "title" key holds the category to preselect; the dialog's heading always comes from
        // R.string.select_category.
        args.putString("title", category);
        args.putStringArrayList("categoryList", categoryList);
        frag.m(args);
        ChooseCategoryDialogFragment.listener = listener;
        return frag;
    }


    @Override
    public Dialog n(Bundle savedInstanceState) {
        String title = "";
        ArrayList<String> categoryList = null;

        if (j() != null) {
            title = j().getString("title");
            categoryList = j().getStringArrayList("categoryList");
        }
        final String[] items = categoryList.toArray(new String[categoryList.size()]);
        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(e()));
        builder.setTitle(R.string.select_category);
        // indexOf gives -1 when the stored category is not in the list, as with the empty string
        // the filter button passes, so no row starts checked.
        builder.setSingleChoiceItems(items, categoryList.indexOf(title), null);
        builder.setCancelable(true);
        // The OK lambda needs a final copy because categoryList is reassigned above and so cannot
        // be captured.
        final ArrayList<String> finalCategoryList = categoryList;
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (listener != null) {
                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (selectedPosition == -1) {
                    listener.onCategoryChosen("");
                } else {
                    listener.onCategoryChosen(finalCategoryList.get(selectedPosition));
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, ((dialog, which) -> {
        }));
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released once the dialog is gone; a dialog recreated after a rotation still needs it.
        if (!e().isChangingConfigurations())
            listener = null;
    }

    public interface CategoryChosenListener {
        void onCategoryChosen(String category);
    }

}
