// thin hand-on to io.reactivex.Completable
package e.a;

import e.a.a0.e_2;
import e.a.y.c_2;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;

public class b_2 {
    final Completable completable;

    public b_2(Completable completable) {
        this.completable = completable;
    }

    public static b_2 a(Action action) {
        return new b_2(Completable.fromAction(action));
    }

    public b_2 b(Scheduler scheduler) {
        return new b_2(completable.subscribeOn(scheduler));
    }

    public b_2 a(Scheduler scheduler) {
        return new b_2(completable.observeOn(scheduler));
    }

    public b_2 a(e_2<? super c_2> onSubscribe) {
        return new b_2(completable.doOnSubscribe(d -> onSubscribe.accept(new c_2(d))));
    }

    public c_2 a(Action onComplete, e_2<? super Throwable> onError) {
        return new c_2(completable.subscribe(onComplete, onError));
    }
}
