/*
 * Applies the same command sequence as LoadingViewState, here over ProgressView. Each method wraps
 * its arguments in a command, hands the command to a.b, returns if e() is true, otherwise invokes
 * the matching method on each view in b, and then hands the command to a.a. The four nested
 * commands store their arguments in final fields and repeat the original call through a(view).
 */
package com.norretia.myapplist.loading;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

public class ProgressViewState extends a_2<ProgressView> implements ProgressView {
    @Override
    public void showMessageById(int messageId) {
        ProgressMessageByIdCommand progressMessageByIdCommand = new ProgressMessageByIdCommand(messageId);
        // The command reaches a.b whether or not e() then stops the method.
        a.b(progressMessageByIdCommand);
        if (e()) return;

        for (ProgressView view : b) {
            view.showMessageById(messageId);
        }

        // This is skipped whenever e() returned true, so a.a only sees commands that were
        // delivered to the views.
        a.a(progressMessageByIdCommand);
    }

    @Override
    public void hideProgress() {

        HideProgressStateCommand hideProgressStateCommand = new HideProgressStateCommand();
        a.b(hideProgressStateCommand);
        if (e()) return;

        for (ProgressView view : b) {
            view.hideProgress();
        }

        a.a(hideProgressStateCommand);
    }

    @Override
    public void showMessage(String message) {

        // A null message string is stored and forwarded unchanged.
        ProgressMessageCommand progressMessageCommand = new ProgressMessageCommand(message);
        a.b(progressMessageCommand);
        if (e()) return;

        for (ProgressView view : b) {
            view.showMessage(message);
        }

        a.a(progressMessageCommand);
    }

    @Override
    public void showProgress() {

        ShowProgressStateCommand showProgressStateCommand = new ShowProgressStateCommand();
        a.b(showProgressStateCommand);
        if (e()) return;

        for (ProgressView view : b) {
            view.showProgress();
        }

        a.a(showProgressStateCommand);
    }

    /**
     * The progress commands pass b_2 to the superclass, and the two message commands pass c_2.
     */
    public class HideProgressStateCommand extends b_2<ProgressView> {
        HideProgressStateCommand() {
            super("hideProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(ProgressView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressStateCommand extends b_2<ProgressView> {
        ShowProgressStateCommand() {
            super("showProgress", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(ProgressView view) {
            view.showProgress();
        }
    }

    public class ProgressMessageCommand extends b_2<ProgressView> {

        public final String message;

        ProgressMessageCommand(String message) {
            super("showMessage", b.a.a.o.d.c_2.class);
            this.message = message;
        }

        @Override
        public void a(ProgressView view) {
            view.showMessage(message);
        }
    }

    /**
     * The tag is "showMessage", the same as ProgressMessageCommand, even though a(view) calls
     * showMessageById.
     */
    public class ProgressMessageByIdCommand extends b_2<ProgressView> {

        public final int messageId;

        ProgressMessageByIdCommand(int messageId) {
            super("showMessage", b.a.a.o.d.c_2.class);
            this.messageId = messageId;
        }

        @Override
        public void a(ProgressView view) {
            view.showMessageById(messageId);
        }
    }
}
