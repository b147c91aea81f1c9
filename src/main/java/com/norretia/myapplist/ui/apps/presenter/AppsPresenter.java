package com.norretia.myapplist.ui.apps.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import b.a.a.g_2;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.AppEntity;
import com.norretia.myapplist.db.entity.AppWithCategory;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.free.R;
import com.norretia.myapplist.repository.InstalledAppsRepository;
import com.norretia.myapplist.home.HomeView;
import com.norretia.myapplist.util.ObservableValue;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;

import e.a.a0.e_2;
import e.a.a0.i_2;
import e.a.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Merges stored apps with installed ones and filters them by search and the two toggles. Also
 * writes changes to favorites, comments and categories.
 */
public class AppsPresenter extends g_2<HomeView> {

    private NativeAdLoader adLoader;
    /**
     * These are static, so every new presenter resets them to "", false and true for all
     * instances.
     */
    private static ObservableValue<String> searchQuery;
    private static ObservableValue<Boolean> favoritesOnly;
    private static ObservableValue<Boolean> installedOnly;
    private e.a.f_2<String> searchObservable;
    /**
     * The list of the last loadData. A reload disposes it, or its stale installed list would come
     * back with the next database change; so does onDestroy, as for the categories.
     */
    private e.a.y.c_2 appsSubscription;
    private e.a.y.c_2 categoriesSubscription;
    /**
     * Filled by loadCategories. getCategoryNames needs it loaded; changeCategory does nothing
     * until it is.
     */
    private List<CategoryEntity> categories; // нужны для смены категорий

    public AppsPresenter() {
        super();
        searchQuery = new ObservableValue<>("");
        favoritesOnly = new ObservableValue<>(false);
        installedOnly = new ObservableValue<>(true);
    }

    /**
     * Only apps flagged pendingInsert are collected, into one list, and inserted in a single call.
     */
    private void saveApps(List<AppEntity> apps) {
        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);
        e.a.f_2.a(apps)
                .b(e.a.e0.b_2.a())
                .a((i_2<AppEntity>) entity -> entity.pendingInsert)
                .d() //собираем все элементы в единый список
                .b(items -> b_2.a(()
                        -> db.getAppDao().insertApps(items.toArray(new AppEntity[0]))))
                .a(e.a.x.c.a_2.a())
                .a(c -> c().showProgress())
                .a(() -> c().hideProgress(), e -> {
                    c().hideProgress();
                    c().showMessage(e.getMessage());
                });
    }

    /**
     * Combines stored rows with installed packages. New apps are passed to saveApps, and the full
     * merged list continues unchanged.
     */
    private e.a.f_2<List<AppEntity>> loadAppsWithCategories() {

        InstalledAppsRepository installedAppsRepository = InstalledAppsRepository.getInstance();

        return e.a.f_2.a(
                MyAppListDatabase.getInstance(MyApplication.instance).getAppDao().getAppsWithCategories(),
                installedAppsRepository.getInstalledApps(),
                (appEntityList, installedAppList) -> mergeApps(appEntityList, installedAppList))
                .a(e.a.x.c.a_2.a())
                .b(appEntities -> {
                    saveApps(appEntities); //сохраняем новые приложения и возвращаем их в список
                    return appEntities;
                });
    }

    /**
     * Must run before loadAds, which uses adLoader. Only content ads reach loadAd; app-install and
     * image ads are dropped.
     */
    public void loadNativeAds() {

        NativeAdLoaderConfiguration nativeAdLoaderConfiguration = new NativeAdLoaderConfiguration
                .Builder("YOUR_AD_UNIT_ID", false)
                .setImageSizes("small")
                .build();

        adLoader = new NativeAdLoader(MyApplication.instance, nativeAdLoaderConfiguration);

        adLoader.setNativeAdLoadListener(new NativeAdLoader.OnImageAdLoadListener() {

            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
            }

            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                c().loadAd(nativeContentAd);
            }

            @Override
            public void onImageAdLoaded(NativeImageAd nativeImageAd) {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // Ошибка во время загрузки рекламы.
                Timber.e(adRequestError.getDescription());
            }
        });
    }

    /**
     * Categories Games and Work give [Games, Work], in the order they were loaded.
     */
    public ArrayList<String> getCategoryNames() {

        ArrayList<String> categoryNames = new ArrayList<>();

        for (CategoryEntity item : categories) {
            categoryNames.add(item.name);
        }
        return categoryNames;
    }

    /**
     * bindSearch must run first, since searchObservable is one of the five combined sources
     * feeding filterApps.
     */
    public void loadData() {

        c().showProgress();

        e.a.f_2<String> searchQueryObservable = searchQuery.getSubject().a(e.a.a_2.BUFFER);
        e.a.f_2<Boolean> favoritesOnlyObservable = favoritesOnly.getSubject().a(e.a.a_2.BUFFER);
        e.a.f_2<Boolean> installedOnlyObservable = installedOnly.getSubject().a(e.a.a_2.BUFFER);

        e.a.f_2<List<AppEntity>> appsObservable =
                e.a.f_2.a(
                        loadAppsWithCategories(),
                        searchObservable,
                        searchQueryObservable,
                        favoritesOnlyObservable,
                        installedOnlyObservable,
                        (allApps, search, category, onlyFav, onlyInst) -> filterApps(allApps, search, category, onlyFav, onlyInst));

        if (appsSubscription != null)
            appsSubscription.c();
        appsSubscription = appsObservable
                .b(e.a.e0.b_2.a())
                .a(e.a.x.c.a_2.a())
                .a((e_2<org.reactivestreams.Subscription>) c -> c().showProgress())
                .a((e_2<List<AppEntity>>) list -> {
                    c().updateList(list);
                    c().hideProgress();
                }, e -> {
                    c().hideProgress();
                    c().showMessage(e.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        if (appsSubscription != null)
            appsSubscription.c();
        if (categoriesSubscription != null)
            categoriesSubscription.c();
    }

    /**
     * Sends the current filter values to the icons without changing them.
     */
    public void refreshFilters() {
        c().changeFavoriteIcon(favoritesOnly.getValue());
        c().changeInstallIcon(installedOnly.getValue());
    }

    public void loadCategories() {
        if (categoriesSubscription != null)
            categoriesSubscription.c();
        categoriesSubscription = MyAppListDatabase.getInstance(MyApplication.instance).getAppDao().getCategories()
                .b(e.a.e0.b_2.a())
                .a(e.a.x.c.a_2.a())
                .a((e_2<org.reactivestreams.Subscription>) c -> c().showProgress())
                .a((e_2<List<CategoryEntity>>) list -> {
                            categories = list;
                            c().hideProgress();
                        },
                        e -> {
                            c().hideProgress();
                            c().showMessage(e.getMessage());
                        });
    }

    /**
     * The new value reaches the filtering combined in loadData through favoritesOnly.
     */
    public void toggleFavoritesFilter() {
        favoritesOnly.setValue(!favoritesOnly.getValue());
        c().changeFavoriteIcon(favoritesOnly.getValue());
    }

    public void toggleInstalledFilter() {
        installedOnly.setValue(!installedOnly.getValue());
        c().changeInstallIcon(installedOnly.getValue());
    }

    /**
     * Keyed by packageName. Stored apps start as not installed and not pending. A stored app that
     * is also installed is replaced by a copy with the installed icon and installed=true. An
     * installed app not yet stored gets no_category, installed=true and pendingInsert=true.
     */
    private List<AppEntity> mergeApps(List<AppWithCategory> appsWithCats, List<AppEntity> instAppList) {

        Timber.d("%d %d", appsWithCats.size(), instAppList.size());

        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);

        HashMap<String, AppEntity> combinedData = new HashMap<>();
        for (AppWithCategory item : appsWithCats) {
            AppEntity appWithCategory = item.app;
            // Every stored row must carry a non-null category.
            appWithCategory.categoryName = item.category.name;
            appWithCategory.installed = false;
            appWithCategory.pendingInsert = false;
            combinedData.put(appWithCategory.packageName, appWithCategory);
        }
        for (AppEntity installedApp : instAppList) {
            if (combinedData.containsKey(installedApp.packageName)) {
                AppEntity oldAppEntity = combinedData.get(installedApp.packageName);
                Drawable oldIcon = oldAppEntity.icon;
                Drawable newIcon = installedApp.icon;
                // Icons are compared by reference, not equals.
                if ((oldIcon == null) ||
                        (oldIcon != newIcon)) {
                    //обновляем данные поля
                    AppEntity copyApp = new AppEntity(
                            oldAppEntity.id,
                            oldAppEntity.label,
                            oldAppEntity.packageName,
                            installedApp.icon, //заменяем старую иконку на новую
                            oldAppEntity.favorite,
                            oldAppEntity.comments,
                            oldAppEntity.categoryId);
                    copyApp.categoryName = oldAppEntity.categoryName;
                    copyApp.installed = true;
                    combinedData.remove(oldAppEntity);
                    combinedData.put(copyApp.packageName, copyApp);
                }
            } else {
                //нужно добавить новое установленное приложение
                // и сохранить его в репозитории
                installedApp.categoryName = MyApplication.instance.getString(R.string.no_category);
                installedApp.installed = true;
                combinedData.put(installedApp.packageName, installedApp);
                installedApp.pendingInsert = true;
            }
        }

        // HashMap order is arbitrary, so the sort below fixes display order: case-insensitive by
        // label, e.g. "apple" before "Zoom".
        List<AppEntity> mergedList = new ArrayList<>(combinedData.size());
        for (String entityKey : combinedData.keySet()) {
            AppEntity appEntity = combinedData.get(entityKey);
            mergedList.add(appEntity);
        }

        Collections.sort(mergedList, (a1, a2)
                -> a1.label.compareToIgnoreCase(a2.label));

        return mergedList;
    }

    /**
     * Copies the APK of an installed package into dir_app_name, creating that directory if
     * missing. "My App" version 1.2 becomes "My_App_1.2.apk". For a package that is not installed,
     * the NameNotFoundException text is shown instead.
     */
    public void downloadApk(AppEntity item) {
        Context context = MyApplication.instance;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        PackageInfo packageInfo;

        try {
            applicationInfo = packageManager.getApplicationInfo(item.packageName, 0);
            packageInfo = packageManager.getPackageInfo(item.packageName, 0);
            String sourceDir = applicationInfo.sourceDir;
            String newName = item.label.replace(' ', '_') +
                    '_' + packageInfo.versionName +
                    ".apk";

            b.e.a.a_2 entity = new b.e.a.a_2(MyApplication.instance);
            String newDirName = entity.a() +
                    File.separator + context.getString(R.string.dir_app_name);
            if (entity.d(newDirName) == false)
                entity.a(newDirName);
            String toPathName = newDirName + File.separator + newName;
            if (entity.a(sourceDir, toPathName))
                c().showMessageWithOpenAction(R.string.apk_downloaded_success, newDirName);
            else
                c().showMessageById(R.string.apk_downloaded_failed);
        } catch (PackageManager.NameNotFoundException nfe) {
            Timber.e(nfe);
            c().showMessage(nfe.getMessage());
        }
    }

    public void clearComments(AppEntity item) {
        //обновляем данные поля
        item.comments = "";
        updateApp(item, R.string.app_delete_comments);
    }

    public void updateComments(AppEntity item, String newComments) {
        //обновляем данные поля
        item.comments = newComments;
        updateApp(item, R.string.comment_changed);
    }

    public void setSearchQuery(String newQuery) {
        searchQuery.setValue(newQuery);
    }

    /**
     * One request per count; zero or negative does nothing. adLoader must already exist.
     */
    public void loadAds(int count) {
        if (count < 1)
            return;
        for (int i = 0; i < count; i++) {
            // Создание объекта AdRequest.
            adLoader.loadAd(AdRequest.builder().build());
        }
    }

    /**
     * Persists the already-modified item, then shows messageId on success or the error text on
     * failure.
     */
    private void updateApp(AppEntity item, int messageId) {
        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);

        b_2.a(()
                -> db.getAppDao().updateApps(new AppEntity[]{item}))
                .b(e.a.e0.b_2.a())
                .a(e.a.x.c.a_2.a())
                .a(c -> c().showProgress())
                .a(() -> {
                    c().hideProgress();
                    c().showMessageById(messageId);
                }, e -> {
                    c().hideProgress();
                    c().showMessage(e.getMessage());
                });
    }

    /**
     * favorite must be non-null; the message follows the new value.
     */
    public void toggleFavorite(AppEntity item) {
        //обновляем данные поля
        item.favorite = !item.favorite;
        updateApp(item, item.favorite ?
                R.string.app_add_favotite :
                R.string.app_remove_favotite);
    }

    /**
     * Exact name match. An unknown name, or categories not yet loaded, changes nothing and writes
     * nothing.
     */
    public void changeCategory(AppEntity item, String cat) {
        //обновляем данные поля
        if (categories != null) {
            for (CategoryEntity entity : categories) {
                if (entity.name.equals(cat)) {
                    item.categoryId = entity.id;
                    item.categoryName = entity.name;
                    updateApp(item, R.string.app_category_changed);
                    return;
                }
            }
        }
    }

    public void bindSearch(EditText newSearchEditText) {
        // текст поиска с задержкой 500 мс, приведенный к нижнему регистру
        searchObservable = b.d.a.c.a_2.a(newSearchEditText)
                .a(500L, TimeUnit.MILLISECONDS)
                .a(e.a.e0.b_2.a())
                .a(CharSequence::toString)
                .a((e.a.a0.g_2<String, String>) String::toLowerCase)
                .a(e.a.a_2.BUFFER);
    }

    /**
     * An empty search or category applies no filter. Both match by substring, the search against
     * the lowercased label; "Game" matches "Games". Installed-only hides uninstalled apps, as
     * favourites-only hides the others; with it off all apps remain.
     */
    private List<AppEntity> filterApps(List<AppEntity> appEntityList,
                                       String search,
                                       String category,
                                       Boolean onlyFavorites,
                                       Boolean onlyInstalled) {
        List<AppEntity> filteredList = new ArrayList<>();
        for (AppEntity item : appEntityList) {
            if (!search.isEmpty() && !item.label.toLowerCase().contains(search))
                continue;
            if (!category.isEmpty() && !item.categoryName.contains(category))
                continue;
            if (onlyFavorites && item.favorite.equals(false))
                continue;
            if (onlyInstalled && !item.installed)
                continue;
            filteredList.add(item);
        }
        return filteredList;
    }
}
