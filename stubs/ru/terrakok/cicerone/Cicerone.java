// small working replacement for Cicerone: holds one router and its navigator holder
package ru.terrakok.cicerone;

public final class Cicerone<T> {

    private final T router;
    private final NavigatorHolder holder;

    private Cicerone(T router, NavigatorHolder holder) {
        this.router = router;
        this.holder = holder;
    }

    public static Cicerone<Router> create() {
        NavigatorHolder holder = new NavigatorHolder();
        return new Cicerone<>(new Router(holder), holder);
    }

    public NavigatorHolder getNavigatorHolder() {
        return holder;
    }

    public T getRouter() {
        return router;
    }
}
