// thin hand-on to moxy.viewstate.ViewCommand
package b.a.a.o;

import b.a.a.i_2;

public abstract class b_2<V extends i_2> extends moxy.viewstate.ViewCommand<V> {
    protected b_2(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> strategy) {
        super(tag, strategy);
    }

    public abstract void a(V view);

    @Override
    public void apply(V view) {
        a(view);
    }
}
