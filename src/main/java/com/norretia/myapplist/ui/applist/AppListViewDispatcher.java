/*
 * Implements AppListView by recording each call as a command object and fanning it out to views.
 * Every method keeps one order: build the command with its argument, hand it to a.b, and return
 * early if e() is true. Otherwise it calls the same method on each view in b, then hands the
 * command to a.a. Each inner command class passes a tag string and a class from b.a.a.o.d to b_2's
 * constructor, and its a(view) repeats the stored call on one view.
 */
package com.norretia.myapplist.ui.applist;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

import com.norretia.myapplist.db.entity.CategoryWithCount;

import java.util.List;

public class AppListViewDispatcher extends a_2<AppListView> implements AppListView {
    @Override
    public void showProgress() {
        // The command reaches a.b before the e() check, so a.b receives it even when the views and
        // a.a are skipped.
        ShowProgressCommand command = new ShowProgressCommand();
        a.b(command);
        if (e()) return;
        // Views are called in b's iteration order; if one throws, the remaining views and a.a are
        // not reached.
        for (AppListView view : b)
            view.showProgress();
        a.a(command);
    }

    @Override
    public void showMessageById(int message) {
        ShowMessageResCommand command = new ShowMessageResCommand(message);
        a.b(command);
        if (e()) return;
        for (AppListView view : b)
            view.showMessageById(message);
        a.a(command);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        a.b(command);
        if (e()) return;
        for (AppListView view : b)
            view.showMessage(message);
        a.a(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        a.b(command);
        if (e()) return;
        for (AppListView view : b)
            view.hideProgress();
        a.a(command);
    }

    @Override
    public void updateList(List<CategoryWithCount> list) {
        UpdateListCommand command = new UpdateListCommand(list);
        a.b(command);
        if (e()) return;
        for (AppListView view : b)
            view.updateList(list);
        a.a(command);
    }

    /**
     * Holds no data; ShowProgressCommand and HideProgressCommand pass the same class, b_2, but
     * different tags.
     */
    public class ShowProgressCommand extends b_2<AppListView> {
        ShowProgressCommand() {
            super("showProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(AppListView viewContract) {
            viewContract.showProgress();
        }
    }

    public class ShowMessageResCommand extends b_2<AppListView> {
        public final int messageRes;

        ShowMessageResCommand(int message) {
            super("showMessage", b.a.a.o.d.c_2.class);
            this.messageRes = message;
        }

        @Override
        public void a(AppListView viewContract) {
            viewContract.showMessageById(messageRes);
        }
    }

    public class ShowMessageCommand extends b_2<AppListView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Uses the same tag "showMessage" and class c_2 as ShowMessageResCommand, so the int
            // and String variants are tagged alike.
            super("showMessage", b.a.a.o.d.c_2.class);
            this.message = message;
        }

        @Override
        public void a(AppListView viewContract) {
            viewContract.showMessage(message);
        }
    }

    public class HideProgressCommand extends b_2<AppListView> {
        HideProgressCommand() {
            super("hideProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(AppListView viewContract) {
            viewContract.hideProgress();
        }
    }

    public class UpdateListCommand extends b_2<AppListView> {
        /**
         * Stores the caller's List reference without copying, so changes made to that list after
         * updateList appear when the command is replayed.
         */
        public final List<CategoryWithCount> list;

        UpdateListCommand(List<CategoryWithCount> list) {
            super("updateList", b.a.a.o.d.b_2.class);
            this.list = list;
        }

        @Override
        public void a(AppListView viewContract) {
            viewContract.updateList(list);
        }
    }
}
