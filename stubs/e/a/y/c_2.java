// thin hand-on to io.reactivex.disposables.Disposable
package e.a.y;

public final class c_2 {
    private final io.reactivex.disposables.Disposable disposable;

    public c_2(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    public void c() {
        disposable.dispose();
    }
}
