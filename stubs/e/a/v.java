// thin hand-on to io.reactivex.SingleOnSubscribe
package e.a;

public interface v<T> extends io.reactivex.SingleOnSubscribe<T> {
}
