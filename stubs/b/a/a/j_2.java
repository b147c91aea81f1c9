// thin hand-on to moxy.PresenterBinder
package b.a.a;

import java.util.ArrayList;
import java.util.List;

public abstract class j_2<T> extends moxy.PresenterBinder<T> {
    public abstract List<b.a.a.n.a_2<T>> a();

    @Override
    public List<moxy.presenter.PresenterField<? super T>> getPresenterFields() {
        return new ArrayList<>(a());
    }
}
