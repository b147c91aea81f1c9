// small working replacement for Cicerone: holds one router and its navigator holder
package j.a.a;

public final class b_2<T> {

    private final T router;
    private final e_2 holder;

    private b_2(T router, e_2 holder) {
        this.router = router;
        this.holder = holder;
    }

    public static b_2<f_2> c() {
        e_2 holder = new e_2();
        return new b_2<>(new f_2(holder), holder);
    }

    public e_2 a() {
        return holder;
    }

    public T b() {
        return router;
    }
}
