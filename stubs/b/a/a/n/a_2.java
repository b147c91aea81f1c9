// thin hand-on to moxy.presenter.PresenterField
package b.a.a.n;

import b.a.a.g_2;

public abstract class a_2<T> extends moxy.presenter.PresenterField<T> {
    protected a_2(String tag, String presenterId, Class<? extends moxy.MvpPresenter> presenterClass) {
        super(tag, presenterId, presenterClass);
    }

    public abstract void a(T target, g_2 presenter);

    public abstract g_2<?> b(T target);

    @Override
    public void bind(T target, moxy.MvpPresenter presenter) {
        a(target, (g_2) presenter);
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(T target) {
        return b(target);
    }
}
