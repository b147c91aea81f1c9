// thin hand-on to io.reactivex.subjects.BehaviorSubject
package e.a.f0;

public final class a_2 {
    public static <T> b_2<T> d(T value) {
        return new b_2<>(io.reactivex.subjects.BehaviorSubject.createDefault(value));
    }
}
