// small working replacement for Cicerone's Router: hands screen commands to the navigator holder
package j.a.a;

public class f_2 {

    private final e_2 holder;

    f_2(e_2 holder) {
        this.holder = holder;
    }

    /** New root chain: clears the history, then opens the screens in turn. */
    public void a(g_2... screens) {
        holder.execute(navigator -> navigator.a(screens));
    }

    /** Forward: opens the screen on top of the current one. */
    public void a(g_2 screen) {
        holder.execute(navigator -> navigator.a(screen));
    }

    /** Replace: puts the screen in place of the current one. */
    public void b(g_2 screen) {
        holder.execute(navigator -> navigator.b(screen));
    }
}
