// thin hand-on to moxy.MvpPresenter
package b.a.a;

public abstract class g_2<V extends i_2> extends moxy.MvpPresenter<V> {
    public V c() {
        return getViewState();
    }
}
