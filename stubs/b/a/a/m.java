// thin hand-on to moxy.ViewStateProvider
package b.a.a;

public abstract class m extends moxy.ViewStateProvider {
    public abstract b.a.a.o.a_2<? extends i_2> a();

    @Override
    public moxy.viewstate.MvpViewState getViewState() {
        return a();
    }
}
