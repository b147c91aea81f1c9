// small working replacement for Cicerone's Screen: a place the router can open
package j.a.a;

public abstract class g_2 {
}
