/*
 * Keeps the app list screen current: loadData combines the stored apps and their categories, the
 * installed apps, the debounced search text and three filter values, then merges and filters them
 * and passes each result to c().updateList. The merge marks installed apps that are not yet stored
 * as pendingInsert, and saveApps inserts those. Edits to a single app change the entity in place
 * and are saved through updateApp, while loadNativeAds and loadAds pass content ads to c().loadAd.
 * bindSearch must run before loadData, loadNativeAds before loadAds, and loadCategories before any
 * category lookup.
 */
package com.norretia.myapplist.ui.apps.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import b.a.a.g_2;

import com.jakewharton.rxbinding2.widget.RxTextView;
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

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class AppsPresenter extends g_2<HomeView> {

    /**
     * Created by loadNativeAds; loadAds needs that call to have been made.
     */
    private NativeAdLoader adLoader;
    /**
     * The three filter values are static, so every presenter instance shares them, and each
     * constructor resets them to an empty query, favourites off and installed-only on.
     */
    private static ObservableValue<String> searchQuery;
    private static ObservableValue<Boolean> favoritesOnly;
    private static ObservableValue<Boolean> installedOnly;
    /**
     * Set by bindSearch; loadData reads it while building its pipeline, so a later bindSearch
     * takes effect only at the next loadData.
     */
    private Flowable<String> searchObservable;
    /**
     * The list of the last loadData. A reload disposes it, or its stale installed list would come
     * back with the next database change; so does onDestroy, as for the categories.
     */
    private Disposable appsSubscription;
    private Disposable categoriesSubscription;
    /**
     * Filled by loadCategories, and null until its first list arrives.
     */
    private List<CategoryEntity> categories; // нужны для смены категорий

    public AppsPresenter() {
        super();
        searchQuery = new ObservableValue<>("");
        favoritesOnly = new ObservableValue<>(false);
        installedOnly = new ObservableValue<>(true);
    }

    /**
     * Keeps only the entities flagged pendingInsert and writes them in one insertApps call on the
     * io scheduler; when none are flagged, insertApps still runs with an empty array.
     */
    private void saveApps(List<AppEntity> apps) {
        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);
        Flowable.fromIterable(apps)
                .subscribeOn(Schedulers.io())
                .filter(entity -> entity.pendingInsert)
                .toList() //собираем все элементы в единый список
                .flatMapCompletable(items -> Completable.fromAction(()
                        -> db.getAppDao().insertApps(items.toArray(new AppEntity[0]))))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> c().showProgress())
                .subscribe(() -> c().hideProgress(), e -> {
                    c().hideProgress();
                    c().showMessage(e.getMessage());
                });
    }

    /**
     * combineLatest merges again whenever the stored apps or the installed apps emit, once both
     * have emitted; each merged list goes to saveApps on the main thread and is then passed on
     * unchanged.
     */
    private Flowable<List<AppEntity>> loadAppsWithCategories() {

        InstalledAppsRepository installedAppsRepository = InstalledAppsRepository.getInstance();

        return Flowable.combineLatest(
                MyAppListDatabase.getInstance(MyApplication.instance).getAppDao().getAppsWithCategories(),
                installedAppsRepository.getInstalledApps(),
                (appEntityList, installedAppList) -> mergeApps(appEntityList, installedAppList))
                .observeOn(AndroidSchedulers.mainThread())
                .map(appEntities -> {
                    saveApps(appEntities); //сохраняем новые приложения и возвращаем их в список
                    return appEntities;
                });
    }

    /**
     * Builds the loader for small images; content ads go on to c().loadAd, app-install and image
     * ads are dropped, and failures are only logged.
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
     * Keeps the order of the cached categories; the loop reads categories directly, so
     * loadCategories must have delivered a list first.
     */
    public ArrayList<String> getCategoryNames() {

        ArrayList<String> categoryNames = new ArrayList<>();

        for (CategoryEntity item : categories) {
            categoryNames.add(item.name);
        }
        return categoryNames;
    }

    /**
     * combineLatest waits until all five sources have emitted once, then filters the latest merged
     * list again whenever any one of them changes. The lambda's third argument, named category,
     * carries the searchQuery value from setSearchQuery. searchObservable must already have been
     * built by bindSearch.
     */
    public void loadData() {

        c().showProgress();

        Flowable<String> searchQueryObservable = searchQuery.getSubject().toFlowable(BackpressureStrategy.BUFFER);
        Flowable<Boolean> favoritesOnlyObservable = favoritesOnly.getSubject().toFlowable(BackpressureStrategy.BUFFER);
        Flowable<Boolean> installedOnlyObservable = installedOnly.getSubject().toFlowable(BackpressureStrategy.BUFFER);

        Flowable<List<AppEntity>> appsObservable =
                Flowable.combineLatest(
                        loadAppsWithCategories(),
                        searchObservable,
                        searchQueryObservable,
                        favoritesOnlyObservable,
                        installedOnlyObservable,
                        (allApps, search, category, onlyFav, onlyInst) -> filterApps(allApps, search, category, onlyFav, onlyInst));

        if (appsSubscription != null)
            appsSubscription.dispose();
        // showProgress runs on subscription; each list updates the view and hides the progress,
        // and an error hides the progress, shows its message and ends the stream.
        appsSubscription = appsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> c().showProgress())
                .subscribe(list -> {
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
            appsSubscription.dispose();
        if (categoriesSubscription != null)
            categoriesSubscription.dispose();
    }

    public void refreshFilters() {
        c().changeFavoriteIcon(favoritesOnly.getValue());
        c().changeInstallIcon(installedOnly.getValue());
    }

    /**
     * Each list the DAO emits replaces the cache used by getCategoryNames and changeCategory;
     * calling this again disposes the earlier subscription first.
     */
    public void loadCategories() {
        if (categoriesSubscription != null)
            categoriesSubscription.dispose();
        categoriesSubscription = MyAppListDatabase.getInstance(MyApplication.instance).getAppDao().getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> c().showProgress())
                .subscribe(list -> {
                            categories = list;
                            c().hideProgress();
                        },
                        e -> {
                            c().hideProgress();
                            c().showMessage(e.getMessage());
                        });
    }

    /**
     * Flips the shared favourites value, which loadData's pipeline reads as a stream, and sets the
     * icon to the new state; toggleInstalledFilter does the same for installed-only.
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
     * Example: stored a (with no icon) and b, installed a and c, give a marked installed, b left
     * as not installed and c flagged for insertion, sorted by label.
     */
    private List<AppEntity> mergeApps(List<AppWithCategory> appsWithCats, List<AppEntity> instAppList) {

        Timber.d("%d %d", appsWithCats.size(), instAppList.size());

        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);

        // Keyed by package name, so the stored and the installed entry for one package land in the
        // same slot, and a later put replaces the earlier one.
        HashMap<String, AppEntity> combinedData = new HashMap<>();
        for (AppWithCategory item : appsWithCats) {
            AppEntity appWithCategory = item.app;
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
                // A stored icon that is null, or a Drawable object other than the installed one,
                // leads to a copy that takes the installed icon, is marked installed and keeps the
                // category name; the put below then replaces the stored entry under the same
                // package name.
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
                // The no_category string is only a display name; categoryId keeps whatever value
                // the repository gave the installed entity.
                installedApp.installed = true;
                combinedData.put(installedApp.packageName, installedApp);
                installedApp.pendingInsert = true;
            }
        }

        List<AppEntity> mergedList = new ArrayList<>(combinedData.size());
        for (String entityKey : combinedData.keySet()) {
            AppEntity appEntity = combinedData.get(entityKey);
            mergedList.add(appEntity);
        }

        // Sorted by label, ignoring case, so "apple" comes before "Banana"; HashMap iteration
        // above gives no useful order.
        Collections.sort(mergedList, (a1, a2)
                -> a1.label.compareToIgnoreCase(a2.label));

        return mergedList;
    }

    /**
     * Looks up the package's APK path and version name, then builds the file name from the label
     * with spaces turned into underscores; label "My App" with version "1.2" gives
     * "My_App_1.2.apk". A package that isn't installed raises NameNotFoundException, which is
     * logged and shown.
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
            // The target folder is entity.a() joined with the dir_app_name string;
            // entity.a(newDirName) runs only when entity.d returns false, and the boolean from
            // entity.a(sourceDir, toPathName) chooses between the success and failure messages.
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

    /**
     * The entity is changed in memory before the write and stays changed if updateApp fails;
     * updateComments works the same way.
     */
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

    /**
     * Sets the value that loadData passes to filterApps as its category argument.
     */
    public void setSearchQuery(String newQuery) {
        searchQuery.setValue(newQuery);
    }

    /**
     * Sends count separate ad requests, each of which can end in c().loadAd; a zero or negative
     * count does nothing.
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
     * Writes one entity on the io scheduler; on the main thread it then shows messageId, or the
     * error's message on failure, with the progress shown from subscription until either result.
     */
    private void updateApp(AppEntity item, int messageId) {
        MyAppListDatabase db = MyAppListDatabase.getInstance(MyApplication.instance);

        Completable.fromAction(()
                -> db.getAppDao().updateApps(new AppEntity[]{item}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(c -> c().showProgress())
                .subscribe(() -> {
                    c().hideProgress();
                    c().showMessageById(messageId);
                }, e -> {
                    c().hideProgress();
                    c().showMessage(e.getMessage());
                });
    }

    /**
     * The message is chosen after the flip, so turning favourite on reports app_add_favotite;
     * favorite must be non-null to unbox.
     */
    public void toggleFavorite(AppEntity item) {
        //обновляем данные поля
        item.favorite = !item.favorite;
        updateApp(item, item.favorite ?
                R.string.app_add_favotite :
                R.string.app_remove_favotite);
    }

    /**
     * Uses the first cached category whose name equals cat exactly; if there is no cache or no
     * match, nothing is changed, saved or shown.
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

    /**
     * Only builds the stream; it is subscribed when loadData combines it.
     */
    public void bindSearch(EditText newSearchEditText) {
        // текст поиска с задержкой 500 мс, приведенный к нижнему регистру
        searchObservable = RxTextView.textChanges(newSearchEditText)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .map(CharSequence::toString)
                .map(String::toLowerCase)
                .toFlowable(BackpressureStrategy.BUFFER);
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
            // search arrives already lowercased from bindSearch, so only the label is lowercased
            // here.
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
