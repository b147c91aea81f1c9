// thin hand-on to io.reactivex.Single, under the short name the billing code still uses
package e.a;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class s<T> {
    final Single<T> single;

    public s(Single<T> single) {
        this.single = single;
    }

    public static <T> s<T> a(v<T> source) {
        return new s<>(Single.create(source));
    }

    public Disposable a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
