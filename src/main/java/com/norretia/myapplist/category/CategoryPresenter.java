package com.norretia.myapplist.category;

import b.a.a.g_2;

import com.norretia.myapplist.MyApplication;
import com.norretia.myapplist.db.MyAppListDatabase;
import com.norretia.myapplist.db.entity.CategoryEntity;
import com.norretia.myapplist.db.entity.CategoryWithCount;
import com.norretia.myapplist.ui.applist.AppListView;
import com.norretia.myapplist.free.R;

import e.a.a0.e_2;
import e.a.e0.b_2;
import e.a.y.c_2;

import java.util.List;

public class CategoryPresenter extends g_2<AppListView> {
    /**
     * The list of the last loadCategories. A reload or onDestroy disposes it.
     */
    private c_2 categoriesSubscription;

    public void addCategory(String catName) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        // The new row is built from the name alone with id 0. The name is not validated here, so
        // callers run CategoryNameValidator first.
        e.a.b_2.a(() -> database.getAppDao().insert(new CategoryEntity[]{new CategoryEntity(0, catName)}))
                .b(b_2.a())
                .a(e.a.x.c.a_2.a())
                .a(d -> c().showProgress())
                .a(() -> {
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
        if (categoriesSubscription != null)
            categoriesSubscription.c();
        categoriesSubscription = database.getAppDao().getAll()
                .b(b_2.a())
                .a(e.a.x.c.a_2.a())
                .a(d -> {
                    c().showProgress();
                })
                .a(
                        (e_2<List<CategoryWithCount>>) appEntities -> {
                            // The list is updated before progress is hidden. The success message
                            // is a literal string, not a resource.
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
        if (categoriesSubscription != null)
            categoriesSubscription.c();
    }

    public void deleteCategory(int catID) {
        MyAppListDatabase database = MyAppListDatabase.getInstance(MyApplication.instance);
        database.getAppDao().deleteById(catID).b(b_2.a())
                .a(e.a.x.c.a_2.a()).a((e_2<c_2>) unused -> {
                    c().showProgress();
                })
                .a(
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
        // The entity is rebuilt from id and name only, so any other fields are not carried over
        // from the stored row.
        e.a.b_2.a(() -> database.getAppDao().update(new CategoryEntity(id, name)))
                .b(b_2.a()).a(e.a.x.c.a_2.a())
                .a(d -> c().showProgress())
                .a(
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
