// thin hand-on to io.reactivex.android.schedulers.AndroidSchedulers
package e.a.x.c;

public final class a_2 {
    public static io.reactivex.Scheduler a() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
