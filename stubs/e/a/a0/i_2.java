// thin hand-on to io.reactivex.functions.Predicate
package e.a.a0;

public interface i_2<T> extends io.reactivex.functions.Predicate<T> {
}
