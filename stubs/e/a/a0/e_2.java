// thin hand-on to io.reactivex.functions.Consumer
package e.a.a0;

public interface e_2<T> extends io.reactivex.functions.Consumer<T> {
}
