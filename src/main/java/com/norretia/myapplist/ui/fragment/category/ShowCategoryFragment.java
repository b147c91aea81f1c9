/*
 * Lists categories with their counts and lets the user add, rename or delete them. a(...) binds
 * the views, wires a CategoryAdapter whose callbacks open a delete confirmation or the edit
 * dialog, and asks CategoryPresenter to load; swipe-to-refresh loads again. The add button and the
 * edit callback both open EditCategoryDialogFragment with a listener that calls addCategory or
 * updateCategory. Results arrive through the AppListView callbacks: updateList replaces the
 * adapter's items, the progress calls drive the refresh spinner, and messages show as a Snackbar.
 */
package com.norretia.myapplist.ui.fragment.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.a.a.d_2;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.entity.CategoryWithCount;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.category.adapter.CategoryAdapter;
import com.norretia.myapplist.ui.category.adapter.CategoryAdapter.CategoryActionListener;
import com.norretia.myapplist.category.CategoryPresenter;
import com.norretia.myapplist.ui.applist.AppListView;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ShowCategoryFragment extends d_2 implements AppListView {

    /**
     * a(...) calls it straight away, so it must be assigned before the view is created.
     */
    CategoryPresenter presenter;

    /**
     * Created again in every a(...) call, so each new view starts with an empty adapter that
     * updateList fills.
     */
    private CategoryAdapter adapter;

    RecyclerView rvItems;

    FloatingActionButton fabAddCategory;

    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Show dialog to edit category
     *
     * @param categoryId Category ID
     * @param categoryName Category name
     */

    private void showEditCategoryDialog(int categoryId, String categoryName) {
        // The ID coming back from the dialog is passed through, so the presenter updates the same
        // category that was clicked.
        CategoryActionListener categoryActionListener = (id, category_name) -> presenter.updateCategory(id, category_name);
        FragmentManager fm = e().getSupportFragmentManager();
        EditCategoryDialogFragment editCategoryDialogFragment = EditCategoryDialogFragment.newInstance(categoryActionListener, categoryId, categoryName);
        // The add path shows its dialog under the same tag.
        editCategoryDialogFragment.a(fm, "EditCategoryDialogFragment");
    }



    /**
     * New instance constructor for creating fragment
     *
     * @return ShowCategoryFragment instance
     */

    public static ShowCategoryFragment newInstance() {
        Bundle args = new Bundle();
        ShowCategoryFragment showCategoryFragment = new ShowCategoryFragment();
        showCategoryFragment.m(args);
        return showCategoryFragment;
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_category, container, false);
        ButterKnife.bind(this, view);
        ActionBar actionBar = ((AppCompatActivity) Objects.requireNonNull(e())).getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(com.norretia.myapplist.free.R.string.app_cats);

        // The first lambda opens the delete confirmation and the second opens the edit dialog;
        // each receives the clicked row's ID and name.
        adapter = new CategoryAdapter((categoryId, category_name) -> showDeleteConfirmation(categoryId, category_name),
                (categoryId, category_name) -> showEditCategoryDialog(categoryId,category_name));

        LinearLayoutManager llem = new LinearLayoutManager(l());
        rvItems.setLayoutManager(llem);
        rvItems.setAdapter(adapter);
        // Loads immediately, before any swipe, so the list fills as soon as the view is created.
        presenter.loadCategories();

        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadCategories());
        fabAddCategory.setOnClickListener(v -> {
            // The dialog's category ID is ignored here, and a new category is created from the
            // name alone.
            CategoryActionListener categoryActionListener = (category_id, category_name) -> {
                presenter.addCategory(category_name);
            };
            FragmentManager fm = e().getSupportFragmentManager();
            // ID 0 and an empty name make the dialog show its add title and an empty field.
            EditCategoryDialogFragment editCategoryDialogFragment = EditCategoryDialogFragment.newInstance(categoryActionListener,0, "");
            editCategoryDialogFragment.a(fm, "EditCategoryDialogFragment");

        });
        return view;
    }


    /**
     * Hide progress bar
     */

    @Override
    public void hideProgress() {
        // Stops the swipe spinner that showProgress starts.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Show confirmation dialog before category deleting
     *
     * @param categoryId Category ID
     * @param categoryName Category name
     */

    private void showDeleteConfirmation(int categoryId, String categoryName) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Objects.requireNonNull(e()));
        alertDialog.setTitle(com.norretia.myapplist.free.R.string.delete);
        // Formats ask_delete_cat through the application instance, inserting the category name.
        alertDialog.setMessage(MyApplication.instance.getString(com.norretia.myapplist.free.R.string.ask_delete_cat, categoryName));
        alertDialog.setCancelable(false);

        // Deletion uses the ID only; the name is there just for the prompt.
        alertDialog.setPositiveButton(com.norretia.myapplist.free.R.string.ok, (dialog, which) -> presenter.deleteCategory(categoryId));

        alertDialog.setNegativeButton(com.norretia.myapplist.free.R.string.cancel, (dialog1, which) -> {
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }





    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

    }

    /**
     * Show SnackBar error message
     *
     * @param error Error message
     */

    @Override
    public void showMessage(String error) {
        // Logs the message through Timber at debug level before showing it.
        Timber.d(error);
        // Anchored to the add button rather than to the fragment's root view.
        Snackbar snackbar = Snackbar.make(fabAddCategory, error, Snackbar.LENGTH_LONG);
        snackbar.show();

    }


    /**
     * Convert int ID to string message
     *
     * @param id String ID
     */

    @Override
    public void showMessageById(int id) {
        showMessage(b(id));
    }

    @Override
    public void showProgress() {
        mSwipeRefreshLayout.setRefreshing(true);
    }


    //Populating list

    @Override
    public void updateList(List<CategoryWithCount> itemList) {
        // Clears first so a reload replaces the list instead of appending to it; an empty list
        // leaves the adapter empty.
        adapter.clearItems();
        for (CategoryWithCount c: itemList) {
            adapter.addItem(c);
        }
    }
}
