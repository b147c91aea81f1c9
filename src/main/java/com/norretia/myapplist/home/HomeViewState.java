/*
 * Records every HomeView call as a command object and forwards the call to the views held in b.
 * Each of the nine interface methods follows the same steps: build a command holding its
 * arguments, pass it to a.b, return if e() is true, otherwise call the same method on each view in
 * b, and finally pass the command to a.a. Each nested command keeps the arguments in final fields,
 * and its a(view) repeats the original call on whatever HomeView it is given.
 */
package com.norretia.myapplist.home;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

import com.norretia.myapplist.db.entity.AppEntity;
import com.yandex.mobile.ads.nativeads.NativeContentAd;

import java.util.List;

public class HomeViewState extends a_2<HomeView> implements HomeView {

    @Override
    public void showMessage(String message) {
        HomeViewState.ShowMessageCommand showMessageCommand = new HomeViewState.ShowMessageCommand(message);
        // a.b receives the command before the e() check, so it gets it even on calls where e() is
        // true and no view in b is touched.
        a.b(showMessageCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.showMessage(message);
        }

        // a.a is reached only when e() was false, after every view in b has received the call.
        a.a(showMessageCommand);
    }

    @Override
    public void hideProgress() {
        // There are no arguments to capture, but a command object is still built and passed
        // through a.b and a.a like the others.
        HomeViewState.HideProgressCommand hideProgressCommand = new HomeViewState.HideProgressCommand();
        a.b(hideProgressCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.hideProgress();
        }

        a.a(hideProgressCommand);
    }

    @Override
    public void showMessageById(int messageId) {
        HomeViewState.ShowMessageByIdCommand showMessageByIdCommand = new HomeViewState.ShowMessageByIdCommand(messageId);
        a.b(showMessageByIdCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.showMessageById(messageId);
        }

        a.a(showMessageByIdCommand);
    }

    @Override
    public void changeFavoriteIcon(Boolean isFavorite) {
        // isFavorite is a boxed Boolean and is stored unchanged, null included.
        HomeViewState.ChangeFavoriteIconCommand changeFavoriteIconCommand = new HomeViewState.ChangeFavoriteIconCommand(isFavorite);
        a.b(changeFavoriteIconCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.changeFavoriteIcon(isFavorite);
        }

        a.a(changeFavoriteIconCommand);
    }

    @Override
    public void showProgress() {

        HomeViewState.ShowProgressCommand showProgressCommand = new HomeViewState.ShowProgressCommand();
        a.b(showProgressCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.showProgress();
        }

        a.a(showProgressCommand);
    }

    @Override
    public void updateList( List<AppEntity> apps) {
        // The command holds the same list reference the views receive, not a copy, so changes to
        // that list after this call show up when the command repeats it.
        HomeViewState.UpdateListCommand updateListCommand = new HomeViewState.UpdateListCommand(apps);
        a.b(updateListCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.updateList(apps);
        }

        a.a(updateListCommand);
    }

    @Override
    public void changeInstallIcon(Boolean isInstalled) {
        HomeViewState.ChangeInstallIconCommand changeInstallIconCommand = new HomeViewState.ChangeInstallIconCommand(isInstalled);
        a.b(changeInstallIconCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.changeInstallIcon(isInstalled);
        }

        a.a(changeInstallIconCommand);
    }

    @Override
    public void showMessageWithOpenAction(int message, String packageName) {
        // The constructor takes message before packageName, the same order the view method uses.
        HomeViewState.ShowMessageWithActionCommand showMessageWithActionCommand = new HomeViewState.ShowMessageWithActionCommand(message, packageName);
        a.b(showMessageWithActionCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.showMessageWithOpenAction(message, packageName);
        }

        a.a(showMessageWithActionCommand);
    }

    @Override
    public void loadAd(NativeContentAd ad) {

        // The same ad object goes both to the views called now and to the command.
        HomeViewState.LoadAdCommand loadAdCommand = new HomeViewState.LoadAdCommand(ad);
        a.b(loadAdCommand);
        if (e()) return;

        for (HomeView view : b) {
            view.loadAd(ad);
        }

        a.a(loadAdCommand);

    }

    /**
     * The tag passed to the superclass is "changeInstallAppIcon", spelled differently from the
     * changeInstallIcon method this command repeats.
     */
    public class ChangeInstallIconCommand extends b_2<HomeView> {
        public final Boolean isInstalled;

        ChangeInstallIconCommand(Boolean isInstalled) {
            super("changeInstallAppIcon", b.a.a.o.d.b_2.class);
            this.isInstalled = isInstalled;
        }

        @Override
        public void a(HomeView view) {
            view.changeInstallIcon(isInstalled);
        }
    }

    public class ChangeFavoriteIconCommand extends b_2<HomeView> {
        public final Boolean isFavorite;

        ChangeFavoriteIconCommand(Boolean isFavorite) {
            super("changeFavoriteIcon", b.a.a.o.d.b_2.class);
            this.isFavorite = isFavorite;
        }

        @Override
        public void a(HomeView view) {
            view.changeFavoriteIcon(isFavorite);
        }
    }

    public class ShowProgressCommand extends b_2<HomeView> {
        ShowProgressCommand() {
            super("showProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.showProgress();
        }
    }

    public class UpdateListCommand extends b_2<HomeView> {
        public final List<AppEntity> apps;

        UpdateListCommand(List<AppEntity> apps) {
            super("updateList", b.a.a.o.d.b_2.class);
            this.apps = apps;
        }

        @Override
        public void a(HomeView view) {
            view.updateList(apps);
        }
    }

    public class ShowMessageWithActionCommand extends b_2<HomeView> {
        public final String packageName;

        public final int message;

        ShowMessageWithActionCommand(int message, String packageName) {
            super("showMessageWithOpenAction", b.a.a.o.d.b_2.class);
            this.packageName = packageName;
            this.message = message;
        }

        @Override
        public void a(HomeView view) {
            view.showMessageWithOpenAction(message, packageName);
        }
    }

    public class LoadAdCommand extends b_2<HomeView> {
        public final NativeContentAd ad;

        LoadAdCommand(NativeContentAd ad) {
            super("loadAd", b.a.a.o.d.b_2.class);
            this.ad = ad;
        }

        @Override
        public void a(HomeView view) {
            view.loadAd(ad);
        }
    }

    public class HideProgressCommand extends b_2<HomeView> {
        HideProgressCommand() {
            super("hideProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(HomeView view) {
            view.hideProgress();
        }
    }

    public class ShowMessageCommand extends b_2<HomeView> {
        public final String message;

        ShowMessageCommand(String message) {
            // Both message commands pass c_2 to the superclass, while the other seven commands
            // pass b_2.
            super("showMessage", b.a.a.o.d.c_2.class);
            this.message = message;
        }

        @Override
        public void a(HomeView view) {
            view.showMessage(message);
        }
    }

    public class ShowMessageByIdCommand extends b_2<HomeView> {
        public final int messageId;

        ShowMessageByIdCommand(int messageId) {
            // This uses the same tag "showMessage" as ShowMessageCommand, although its a(view)
            // calls showMessageById.
            super("showMessage", b.a.a.o.d.c_2.class);
            this.messageId = messageId;
        }

        @Override
        public void a(HomeView view) {
            view.showMessageById(messageId);
        }
    }
}
