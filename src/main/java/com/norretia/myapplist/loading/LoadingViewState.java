/*
 * Turns every LoadingView call into a command object and forwards the call to the views held in b.
 * Each of the four methods passes its command to a.b, returns early when e() is true, otherwise
 * calls the same method on every view in b, and then passes the command to a.a. Each nested
 * command keeps the call's arguments in final fields, and its a(view) repeats that call on the
 * view it is given.
 */
package com.norretia.myapplist.loading;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

public class LoadingViewState extends a_2<LoadingView> implements LoadingView {
    @Override
    public void showMessageById(int messageId) {
        LoadingMessageByIdCommand loadingMessageByIdCommand = new LoadingMessageByIdCommand(messageId);
        // a.b gets the command before the e() check, so it is reached even when the method returns
        // early.
        a.b(loadingMessageByIdCommand);
        if (e()) return;

        for (LoadingView view : b) {
            view.showMessageById(messageId);
        }

        // This runs only when e() was false, after every view in b has been updated.
        a.a(loadingMessageByIdCommand);
    }

    @Override
    public void hideProgress() {

        // Hiding progress still goes through a command object, even though it carries no data.
        LoadingViewState.HideLoadingCommand hideLoadingCommand = new LoadingViewState.HideLoadingCommand();
        a.b(hideLoadingCommand);
        if (e()) return;

        for (LoadingView view : b) {
            view.hideProgress();
        }

        a.a(hideLoadingCommand);
    }

    @Override
    public void showMessage(String message) {

        // The message string is stored as is, so a null message is forwarded and later repeated as
        // null.
        LoadingViewState.LoadingMessageCommand loadingMessageCommand = new LoadingMessageCommand(message);
        a.b(loadingMessageCommand);
        if (e()) return;

        for (LoadingView view : b) {
            view.showMessage(message);
        }

        a.a(loadingMessageCommand);
    }

    @Override
    public void showProgress() {

        LoadingViewState.ShowLoadingCommand showLoadingCommand = new LoadingViewState.ShowLoadingCommand();
        a.b(showLoadingCommand);
        if (e()) return;

        for (LoadingView view : b) {
            view.showProgress();
        }

        a.a(showLoadingCommand);
    }

    /**
     * Both progress commands pass b_2 to the superclass, while both message commands pass c_2.
     */
    public class HideLoadingCommand extends b_2<LoadingView> {
        HideLoadingCommand() {
            super("hideProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(LoadingView view) {
            view.hideProgress();
        }
    }

    public class ShowLoadingCommand extends b_2<LoadingView> {
        ShowLoadingCommand() {
            super("showProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(LoadingView view) {
            view.showProgress();
        }
    }

    public class LoadingMessageCommand extends b_2<LoadingView> {

        public final String message;

        LoadingMessageCommand(String message) {
            super("showMessage", b.a.a.o.d.c_2.class);
            this.message = message;
        }

        @Override
        public void a(LoadingView view) {
            view.showMessage(message);
        }
    }

    /**
     * This shares the tag "showMessage" with LoadingMessageCommand, although its a(view) calls
     * showMessageById.
     */
    public class LoadingMessageByIdCommand extends b_2<LoadingView> {

        public final int messageId;

        LoadingMessageByIdCommand(int messageId) {
            super("showMessage", b.a.a.o.d.c_2.class);
            this.messageId = messageId;
        }

        @Override
        public void a(LoadingView view) {
            view.showMessageById(messageId);
        }
    }
}
