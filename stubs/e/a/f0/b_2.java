// thin hand-on to io.reactivex.subjects.Subject
package e.a.f0;

public class b_2<T> {
    private final io.reactivex.subjects.Subject<T> subject;

    public b_2(io.reactivex.subjects.Subject<T> subject) {
        this.subject = subject;
    }

    public void a(T value) {
        subject.onNext(value);
    }

    public e.a.f_2<T> a(e.a.a_2 mode) {
        return new e.a.f_2<>(subject.toFlowable(io.reactivex.BackpressureStrategy.valueOf(mode.name())));
    }
}
