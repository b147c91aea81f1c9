// thin hand-on to io.reactivex.Single
package e.a;

import e.a.a0.e_2;
import e.a.a0.g_2;
import e.a.y.c_2;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public class s<T> {
    final Single<T> single;

    public s(Single<T> single) {
        this.single = single;
    }

    public static <T> s<T> a(Callable<? extends T> callable) {
        return new s<>(Single.fromCallable(callable));
    }

    public static <T> s<T> a(v<T> source) {
        return new s<>(Single.create(source));
    }

    public s<T> b(Scheduler scheduler) {
        return new s<>(single.subscribeOn(scheduler));
    }

    public s<T> a(Scheduler scheduler) {
        return new s<>(single.observeOn(scheduler));
    }

    public <R> s<R> a(g_2<? super T, ? extends s<? extends R>> fn) {
        return new s<>(single.flatMap(value -> fn.apply(value).single));
    }

    public b_2 b(g_2<? super T, ? extends b_2> fn) {
        return new b_2(single.flatMapCompletable(value -> fn.apply(value).completable));
    }

    public f_2<T> b() {
        return new f_2<>(single.toFlowable());
    }

    public s<T> a(e_2<? super c_2> onSubscribe) {
        return new s<>(single.doOnSubscribe(d -> onSubscribe.accept(new c_2(d))));
    }

    public c_2 a(e_2<? super T> onSuccess, e_2<? super Throwable> onError) {
        return new c_2(single.subscribe(onSuccess, onError));
    }
}
