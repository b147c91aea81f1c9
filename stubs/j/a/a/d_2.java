// small working replacement for Cicerone's Navigator: carries out the router's commands
package j.a.a;

public interface d_2 {

    /** Clears the history and opens the screens in turn, the first as the new root. */
    void a(g_2... screens);

    /** Opens the screen on top of the current one. */
    void a(g_2 screen);

    /** Puts the screen in place of the current one. */
    void b(g_2 screen);
}
