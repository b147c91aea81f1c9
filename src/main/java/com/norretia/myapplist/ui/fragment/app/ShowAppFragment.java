/*
 * Lists apps in a RecyclerView through AppAdapter and sends each row action to AppsPresenter,
 * AppUtils, a system intent or one of the two dialog fragments. The presenter answers through the
 * HomeView methods. updateList refills the adapter and requests ads, and loadAd puts an ad into a
 * free slot in the list. The progress, icon and message methods drive the swipe indicator, the
 * menu icons and snackbars. The menu built in a(Menu, MenuInflater) is kept in a static field that
 * the icon methods change. Dialog results come back through listeners that capture the clicked
 * app.
 */
package com.norretia.myapplist.ui.fragment.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b.a.a.d_2;
import b.b.b.a.c_2;
import b.b.b.a.f.a_2;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.NativeAdEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.ui.app.adapter.AppAdapter;
import com.norretia.myapplist.ui.apps.presenter.AppsPresenter;
import com.norretia.myapplist.home.HomeView;
import com.norretia.myapplist.util.AppUtils;
import com.norretia.myapplist.util.Constants;
import com.norretia.myapplist.util.list.ListItem;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class ShowAppFragment extends d_2
        implements HomeView {

    /**
     * Static, so all instances share it. It stays null until the menu is inflated, which the icon
     * methods check for.
     */
    private static Menu optionsMenu;
    /**
     * Request code sent with the uninstall intent and matched in onActivityResult.
     */
    private static final int UNINSTALL_REQUEST = 1;
    /**
     * These view fields are assigned by ShowAppFragment_ViewBinding during ButterKnife.bind in
     * a(LayoutInflater, ViewGroup, Bundle).
     */
    RecyclerView rvItems;
    FloatingActionButton fabFilterApps;
    SwipeRefreshLayout mSwipeRefreshLayout;
    EditText etSearchApp;
    AppsPresenter presenter;
    private AppAdapter adapter;

    public static ShowAppFragment newInstance() {
        ShowAppFragment fragment = new ShowAppFragment();
        Bundle args = new Bundle();
        fragment.m(args);

        return fragment;
    }

    /**
     * Opens path as a folder through an app chooser, for the Show action of
     * showMessageWithOpenAction. A separator is appended, so "/sdcard/Download" becomes
     * "/sdcard/Download/".
     */
    private void openFolder(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(path + File.separator);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "resource/folder");
        a(Intent.createChooser(intent, b(R.string.open_folder)));
    }

    @Override
    public boolean b(MenuItem item) {
        // Only the favorites and installed items toggle a filter, yet every item, known or not, is
        // reported as handled by returning true.
        switch (item.getItemId()) {
            case R.id.menu_favorite:
                presenter.toggleFavoritesFilter();
                break;
            case R.id.menu_install_app:
                presenter.toggleInstalledFilter();
                break;
        }
        return true;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_show_app, container, false);
        // Binding must come before any use of rvItems, fabFilterApps, mSwipeRefreshLayout and
        // etSearchApp below, which are null until then.
        ButterKnife.bind(this, view);
        g(true);
        Objects.requireNonNull(((AppCompatActivity) Objects.requireNonNull(e())).getSupportActionBar()).setTitle(R.string.app_main);
        adapter = new AppAdapter(new AppAdapter.AppActionListener() {

            @Override
            public void onFavoriteClicked(AppEntity app) {
                presenter.toggleFavorite(app);
            }

            @Override
            public void onShareClicked(AppEntity app) {
                AppUtils.shareApp(app);
            }

            @Override
            public void onCommentsClicked(AppEntity app) {
                // With no comment yet, the editor opens at once. Otherwise the comment is shown
                // first, with buttons to keep it, edit it in an editor prefilled with it, or clear
                // it through the presenter.
                if (app.comments.isEmpty()) {
                    showEditCommentDialog(app, "");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(e()));
                    builder.setMessage(app.comments);
                    builder.setCancelable(true);
                    builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                    });
                    builder.setNegativeButton(R.string.app_change, (dialog, which) -> showEditCommentDialog(app, app.comments));
                    builder.setNeutralButton(R.string.app_delete_dialog, (dialog, which) -> presenter.clearComments(app));
                    builder.create().show();
                }
            }

            @Override
            public void onAppClicked(AppEntity app) {
                AppUtils.launchApp(app.packageName);
            }

            @Override
            public void onDownloadClicked(AppEntity item) {
                new a_2(e())
                        .a(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> presenter.downloadApk(item), error -> {
                            c_2 response = ((a_2.b_2) error).a();
                            if (response.f()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(l()));
                                builder.setMessage(R.string.accept_permissions);
                                builder.setPositiveButton(R.string.yes, (dialog, which) -> response.a());
                                builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
                                builder.show();
                            }
                            if (response.g()) {
                                response.e();
                            }
                        });
            }

            @Override
            public void onCategoryClicked(AppEntity app) {
                // The picker opens with the app's current category checked. The chosen name, or an
                // empty string if none is checked, goes to changeCategory for this app.
                ChooseCategoryDialogFragment.newInstance(category -> presenter.changeCategory(app, category), presenter.getCategoryNames(), app.categoryName)
                        .a(e().getSupportFragmentManager(), "ChooseCategoryDialogFragment");
            }

            @Override
            public void onDeleteClicked(AppEntity app) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                intent.setData(Uri.parse("package:" + app.packageName));
                // EXTRA_RETURN_RESULT asks the uninstaller to send back a result code.
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                // The message waits for the uninstaller's answer in onActivityResult.
                startActivityForResult(intent, UNINSTALL_REQUEST);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(l());
        rvItems.setLayoutManager(layoutManager);

        rvItems.setAdapter(adapter);

        // The same picker works as a filter here. The empty string checks no row, and the chosen
        // name, or an empty string when none is checked, becomes the search query.
        fabFilterApps.setOnClickListener(v ->
            ChooseCategoryDialogFragment.newInstance(category -> presenter.setSearchQuery(category), presenter.getCategoryNames(), "")
                .a(e().getSupportFragmentManager(), "ChooseCategoryDialogFragment"));

        presenter.bindSearch(etSearchApp);
        presenter.loadCategories();
        presenter.loadData();

        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadData());
        presenter.loadNativeAds();
        return view;
    }

    private void showEditCommentDialog(AppEntity app, String comments) {
        // Each editor gets a listener bound to this app, so the submitted text, which may be
        // empty, updates that app's comments.
        EditAppDialogFragment.newInstance(comment -> presenter.updateComments(app, comment), comments)
                .a(e().getSupportFragmentManager(), "EditAppDialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed uninstall shows a message; a cancel or any other request code stays
        // silent.
        if (requestCode == UNINSTALL_REQUEST && resultCode == Activity.RESULT_OK)
            showMessageById(R.string.app_uninstalled);
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void changeFavoriteIcon(Boolean isFavorite) {
        // The change is skipped when the menu has not been inflated yet or lacks the item.
        if (optionsMenu != null) {
            MenuItem favoriteMenu = optionsMenu.findItem(R.id.menu_favorite);
            if (favoriteMenu != null) {
                favoriteMenu.setIcon(isFavorite ? R.drawable.ic_bookmark_red_900_48dp : R.drawable.ic_bookmark_border_red_900_48dp);
            }
        }
    }

    @Override
    public void b(Menu menu) {
        super.b(menu);
        presenter.refreshFilters();
    }

    @Override
    public void a(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        optionsMenu = menu;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void showMessage(String message) {
        // Each message is logged through Timber and shown in a long snackbar anchored to the
        // filter button.
        Timber.d(message);
        Snackbar.make(fabFilterApps, message, Snackbar.LENGTH_LONG)
            .show();
    }

    @Override
    public void showMessageById(int messageId) {
        showMessage(b(messageId));
    }

    @Override
    public void showProgress() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void updateList(List<AppEntity> data) {
        // Ads are requested unless the activity's private preferences hold no_ads set to true; a
        // missing key counts as false.
        SharedPreferences preferences = e().getPreferences(Context.MODE_PRIVATE);
        boolean noAds = preferences.getBoolean("no_ads", false);
        if (!noAds) {
            // For example, with a DEFAULT_LIMIT of 10 and 25 apps, adCount starts at 2. Then 25 +
            // 2/10 = 25 is greater than 2, so adCount becomes 25 and loadAds gets 2. With no apps
            // every value stays 0.
            int adCount = data.size() / Constants.DEFAULT_LIMIT;
            if (data.size() + adCount / Constants.DEFAULT_LIMIT > adCount) {
                adCount = data.size() + adCount / Constants.DEFAULT_LIMIT;
            }
            presenter.loadAds(adCount / Constants.DEFAULT_LIMIT);
        }
        // The adapter is cleared and refilled in the order of data.
        adapter.clearItems();
        for (AppEntity app : data) {
            adapter.addItem(app);
        }
    }

    @Override
    public void changeInstallIcon(Boolean isInstalled) {
        if (optionsMenu != null) {
            MenuItem installMenu = optionsMenu.findItem(R.id.menu_install_app);
            if (installMenu != null) {
                installMenu.setIcon(isInstalled ? R.drawable.ic_apps_green_a700_48dp : R.drawable.ic_delete_forever_green_a700_48dp);
            }
        }
    }

    @Override
    public void showMessageWithOpenAction(int messageID, String path) {
        Snackbar snackBar = Snackbar.make(fabFilterApps, messageID, Snackbar.LENGTH_LONG);
        snackBar.setAction(R.string.show, view -> openFolder(path));
        snackBar.show();
    }

    @Override
    public void loadAd(NativeContentAd nativeContentAd) {
        ArrayList<ListItem> data = adapter.getItems();
        Timber.d("loadAd:  %s %s", adapter.getItemCount(), adapter.getItemCount() / Constants.DEFAULT_LIMIT);
        // Puts the ad into the first ad slot that doesn't hold an ad yet
        boolean adPosision = true;
        // Ad slots sit at indexes DEFAULT_LIMIT - 1, 2 * DEFAULT_LIMIT - 1 and so on. With a
        // DEFAULT_LIMIT of 10 and 25 items, the loop checks indexes 9 and 19, and if 9 already
        // holds an ad the new one goes to 19.
        for (int i = 1; i <= adapter.getItemCount() / Constants.DEFAULT_LIMIT; i++) {
            if (i * Constants.DEFAULT_LIMIT - 1 < data.size()) {
                adPosision = (data.get(i * Constants.DEFAULT_LIMIT - 1) instanceof NativeAdEntity);
            } else {
                break;
            }
            // If every checked slot already holds an ad, or a slot lies past the end of the list,
            // the loop ends without inserting and this ad is not shown.
            if (!adPosision) {
                adapter.insertItem(i * Constants.DEFAULT_LIMIT - 1, new NativeAdEntity(nativeContentAd));
                break;
            }
        }
    }

}
