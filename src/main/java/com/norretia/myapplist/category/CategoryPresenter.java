/*
 * Runs category inserts, updates, deletes and listing against the app database on the io scheduler
 * and reports on the main thread through c(). loadCategories keeps its subscription in a field so
 * a reload or onDestroy can stop it. The other three calls keep no handle to their work.
 */
package com.norretia.myapplist.category;

import b.a.a.g_2;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.ui.applist.AppListView;
import com.norretia.myapplist.free.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryPresenter extends g_2<AppListView> {
    /**
     * The list of the last loadCategories. A reload or onDestroy disposes it.
     */
    private Disposable categoriesSubscription;

    public void addCategory(String catName) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // Passes 0 as the id with the given name; no name checks happen here, and
        // CategoryNameValidator holds those rules.
        Completable.fromAction(() -> database.getAppDao().insert(new CategoryEntity[]{new CategoryEntity(0, catName)}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> c().showProgress())
                .subscribe(() -> {
                            c().hideProgress();
                            c().showMessageById(R.string.category_added);
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
    }

    public void loadCategories() {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // Disposing first keeps a single live subscription; otherwise an older one would keep
        // calling updateList alongside the new one.
        if (categoriesSubscription != null)
            categoriesSubscription.dispose();
        categoriesSubscription = database.getAppDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    c().showProgress();
                })
                .subscribe(
                        appEntities -> {
                            // Each delivered list replaces the shown one, then progress is hidden
                            // and the literal "Ok" is shown.
                            c().updateList(appEntities);
                            c().hideProgress();
                            c().showMessage("Ok");
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
    }

    @Override
    public void onDestroy() {
        // Null when loadCategories never ran.
        if (categoriesSubscription != null)
            categoriesSubscription.dispose();
    }

    public void deleteCategory(int catID) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // The integer handed to the success callback is not inspected, so category_deleted is
        // shown whatever it holds.
        database.getAppDao().deleteById(catID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(unused -> {
                    c().showProgress();
                })
                .subscribe(
                        integer -> {
                            c().hideProgress();
                            c().showMessageById(R.string.category_deleted);
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
    }

    public void updateCategory(int id, String name) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // Builds a fresh entity from the given id and name; success shows the generic ok string
        // rather than a category-specific message.
        Completable.fromAction(() -> database.getAppDao().update(new CategoryEntity(id, name)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> c().showProgress())
                .subscribe(
                        () -> {
                            c().hideProgress();
                            c().showMessageById(R.string.ok);
                        },
                        throwable -> {
                            c().hideProgress();
                            c().showMessage(throwable.getMessage());
                        }
                );
    }
}
