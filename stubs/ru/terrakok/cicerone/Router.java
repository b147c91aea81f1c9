// small working replacement for Cicerone's Router: hands screen commands to the navigator holder
package ru.terrakok.cicerone;

public class Router {

    private final NavigatorHolder holder;

    Router(NavigatorHolder holder) {
        this.holder = holder;
    }

    /** Clears the history, then opens the screens in turn. */
    public void newRootChain(Screen... screens) {
        holder.execute(navigator -> navigator.newRootChain(screens));
    }

    /** Opens the screen on top of the current one. */
    public void navigateTo(Screen screen) {
        holder.execute(navigator -> navigator.forward(screen));
    }

    /** Puts the screen in place of the current one. */
    public void replaceScreen(Screen screen) {
        holder.execute(navigator -> navigator.replace(screen));
    }
}
