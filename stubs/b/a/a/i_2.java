// thin hand-on to moxy.MvpView
package b.a.a;

public interface i_2 extends moxy.MvpView {
}
