// thin hand-on to io.reactivex.Observable (the stream RxTextView.textChanges gives; the files never name it)
package e.a;

import e.a.a0.e_2;
import e.a.a0.g_2;
import e.a.y.c_2;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class Observable<T> {
    final io.reactivex.Observable<T> observable;

    public Observable(io.reactivex.Observable<T> observable) {
        this.observable = observable;
    }

    public Observable<T> a(long timeout, TimeUnit unit) {
        return new Observable<>(observable.debounce(timeout, unit));
    }

    public Observable<T> a(Scheduler scheduler) {
        return new Observable<>(observable.observeOn(scheduler));
    }

    public <R> Observable<R> a(g_2<? super T, ? extends R> fn) {
        return new Observable<>(observable.map(fn));
    }

    public f_2<T> a(a_2 mode) {
        return new f_2<>(observable.toFlowable(io.reactivex.BackpressureStrategy.valueOf(mode.name())));
    }

    public c_2 a(e_2<? super T> onNext) {
        return new c_2(observable.subscribe(onNext));
    }
}
