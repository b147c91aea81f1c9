// thin hand-on to io.reactivex.schedulers.Schedulers
package e.a.e0;

public final class b_2 {
    public static io.reactivex.Scheduler a() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
