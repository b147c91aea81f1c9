// small working replacement for Cicerone's Navigator: carries out the router's commands
package ru.terrakok.cicerone;

public interface Navigator {

    /** Clears the history and opens the screens in turn, the first as the new root. */
    void newRootChain(Screen... screens);

    /** Opens the screen on top of the current one. */
    void forward(Screen screen);

    /** Puts the screen in place of the current one. */
    void replace(Screen screen);
}
