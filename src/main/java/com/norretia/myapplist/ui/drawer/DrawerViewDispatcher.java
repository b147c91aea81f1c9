/*
 * Implements DrawerView by wrapping each call in a command that keeps its argument, then fanning
 * the call out. Each method builds the command, passes it to a.b and returns if e() is true.
 * Otherwise it calls the same method on every view in b and finally passes the command to a.a.
 * Each inner command gives b_2 a tag and a class from b.a.a.o.d, and its a(view) repeats the
 * original call on one view.
 */
package com.norretia.myapplist.ui.drawer;

import b.a.a.o.a_2;
import b.a.a.o.b_2;

import com.google.firebase.auth.FirebaseUser;

public class DrawerViewDispatcher extends a_2<DrawerView> implements DrawerView {
    @Override
    public void showGreeting(String greeting) {
        ShowGreetingCommand command = new ShowGreetingCommand(greeting);
        a.b(command);
        if (e()) return;
        for (DrawerView view : b)
            view.showGreeting(greeting);
        a.a(command);
    }

    @Override
    public void closeDrawer() {
        CloseDrawerCommand command = new CloseDrawerCommand();
        a.b(command);
        if (e()) return;
        for (DrawerView view : b)
            view.closeDrawer();
        a.a(command);
    }

    @Override
    public void showError(int error) {
        // The int overload is picked by the argument type; ShowErrorResCommand keeps the value as
        // int, so a replay reaches the same overload.
        ShowErrorResCommand command = new ShowErrorResCommand(error);
        a.b(command);
        if (e()) return;
        for (DrawerView view : b)
            view.showError(error);
        a.a(command);
    }

    @Override
    public void showError(String error) {
        // Goes to the String overload; both error commands use the tag "showError" with class c_2.
        ShowErrorCommand command = new ShowErrorCommand(error);
        a.b(command);
        if (e()) return;
        for (DrawerView view : b)
            view.showError(error);
        a.a(command);
    }

    @Override
    public void updateUserInfo(FirebaseUser currentUser) {
        UpdateUserInfoCommand command = new UpdateUserInfoCommand(currentUser);
        a.b(command);
        // When e() is true the method returns right after a.b, so neither the views nor a.a see
        // the command.
        if (e()) return;
        for (DrawerView view : b)
            view.updateUserInfo(currentUser);
        a.a(command);
    }

    public class ShowGreetingCommand extends b_2<DrawerView> {
        public final String greeting;

        ShowGreetingCommand(String greeting) {
            super("showGreating", b.a.a.o.d.c_2.class);
            this.greeting = greeting;
        }

        @Override
        public void a(DrawerView viewContract) {
            viewContract.showGreeting(greeting);
        }
    }

    public class CloseDrawerCommand extends b_2<DrawerView> {
        CloseDrawerCommand() {
            // Carries no argument and uses class b_2, as UpdateUserInfoCommand does, while the
            // greeting and error commands use c_2.
            super("closeDrawer", b.a.a.o.d.b_2.class);
        }

        @Override
        public void a(DrawerView viewContract) {
            viewContract.closeDrawer();
        }
    }

    public class ShowErrorResCommand extends b_2<DrawerView> {
        public final int errorRes;

        ShowErrorResCommand(int errorRes) {
            super("showError", b.a.a.o.d.c_2.class);
            this.errorRes = errorRes;
        }

        @Override
        public void a(DrawerView viewContract) {
            viewContract.showError(errorRes);
        }
    }

    public class ShowErrorCommand extends b_2<DrawerView> {
        public final String error;

        ShowErrorCommand(String error) {
            super("showError", b.a.a.o.d.c_2.class);
            this.error = error;
        }

        @Override
        public void a(DrawerView viewContract) {
            viewContract.showError(error);
        }
    }

    public class UpdateUserInfoCommand extends b_2<DrawerView> {
        /**
         * Keeps the FirebaseUser reference passed to updateUserInfo, without copying it, for
         * replay on a view.
         */
        public final FirebaseUser user;

        UpdateUserInfoCommand(FirebaseUser user) {
            super("updateUserInfo", b.a.a.o.d.b_2.class);
            this.user = user;
        }

        @Override
        public void a(DrawerView viewContract) {
            viewContract.updateUserInfo(user);
        }
    }
}
