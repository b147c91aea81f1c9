// thin hand-on to io.reactivex.functions.Function
package e.a.a0;

public interface g_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
