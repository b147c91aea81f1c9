// thin hand-on to io.reactivex.Flowable
package e.a;

import e.a.a0.e_2;
import e.a.a0.g_2;
import e.a.a0.i_2;
import e.a.y.c_2;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function5;

import org.reactivestreams.Subscription;

public class f_2<T> {
    final Flowable<T> flowable;

    public f_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static <T> f_2<T> a(Iterable<? extends T> source) {
        return new f_2<>(Flowable.fromIterable(source));
    }

    public static <T1, T2, R> f_2<R> a(f_2<? extends T1> p1, f_2<? extends T2> p2,
                                       BiFunction<? super T1, ? super T2, ? extends R> fn) {
        return new f_2<>(Flowable.combineLatest(p1.flowable, p2.flowable, fn));
    }

    public static <T1, T2, T3, T4, T5, R> f_2<R> a(f_2<? extends T1> p1, f_2<? extends T2> p2,
                                                   f_2<? extends T3> p3, f_2<? extends T4> p4,
                                                   f_2<? extends T5> p5,
                                                   Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> fn) {
        return new f_2<>(Flowable.combineLatest(p1.flowable, p2.flowable, p3.flowable, p4.flowable, p5.flowable, fn));
    }

    public f_2<T> b(Scheduler scheduler) {
        return new f_2<>(flowable.subscribeOn(scheduler));
    }

    public f_2<T> a(Scheduler scheduler) {
        return new f_2<>(flowable.observeOn(scheduler));
    }

    public f_2<T> a(i_2<? super T> predicate) {
        return new f_2<>(flowable.filter(predicate));
    }

    public <R> f_2<R> b(g_2<? super T, ? extends R> fn) {
        return new f_2<>(flowable.map(fn));
    }

    public s<java.util.List<T>> d() {
        return new s<>(flowable.toList());
    }

    public f_2<T> a(e_2<? super Subscription> onSubscribe) {
        return new f_2<>(flowable.doOnSubscribe(onSubscribe));
    }

    public c_2 a(e_2<? super T> onNext, e_2<? super Throwable> onError) {
        return new c_2(flowable.subscribe(onNext, onError));
    }
}
