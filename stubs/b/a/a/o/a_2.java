// thin hand-on to moxy.viewstate.MvpViewState
package b.a.a.o;

import b.a.a.i_2;
import java.util.Set;

public abstract class a_2<V extends i_2> extends moxy.viewstate.MvpViewState<V> {
    protected final Commands<V> a = new Commands<>();
    protected final Set<V> b = views;

    protected a_2() {
        viewCommands = a;
    }

    protected boolean e() {
        return hasNotView();
    }

    /** moxy.viewstate.ViewCommands with the short names the view states call. */
    public static class Commands<V extends i_2> extends moxy.viewstate.ViewCommands<V> {
        public void b(moxy.viewstate.ViewCommand<V> command) {
            beforeApply(command);
        }

        public void a(moxy.viewstate.ViewCommand<V> command) {
            afterApply(command);
        }
    }
}
