// small working replacement for Cicerone's SupportAppScreen: a screen shown as a Fragment
package j.a.a.h.a;

import androidx.fragment.app.Fragment;

public abstract class b_2 extends j.a.a.g_2 {

    public abstract Fragment b();
}
