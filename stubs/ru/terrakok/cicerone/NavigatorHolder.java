// small working replacement for Cicerone's NavigatorHolder: commands wait until a navigator is set
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;

public final class NavigatorHolder {

    interface Command {
        void run(Navigator navigator);
    }

    private final List<Command> pending = new ArrayList<>();
    private Navigator navigator;

    NavigatorHolder() {
    }

    /** Sets the navigator and runs the commands that waited for one. */
    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            pending.remove(0).run(this.navigator);
        }
    }

    /** Removes the navigator; later commands wait for the next one. */
    public void removeNavigator() {
        navigator = null;
    }

    void execute(Command command) {
        if (navigator != null) {
            command.run(navigator);
        } else {
            pending.add(command);
        }
    }
}
