// small working replacement for Cicerone's NavigatorHolder: commands wait until a navigator is set
package j.a.a;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {

    interface Command {
        void run(d_2 navigator);
    }

    private final List<Command> pending = new ArrayList<>();
    private d_2 navigator;

    e_2() {
    }

    /** Sets the navigator and runs the commands that waited for one. */
    public void a(d_2 navigator) {
        this.navigator = navigator;
        while (this.navigator != null && !pending.isEmpty()) {
            pending.remove(0).run(this.navigator);
        }
    }

    /** Removes the navigator; later commands wait for the next one. */
    public void a() {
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
