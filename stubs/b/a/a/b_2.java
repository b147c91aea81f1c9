// thin hand-on to moxy.MvpAppCompatActivity
package b.a.a;

import androidx.appcompat.widget.Toolbar;

public class b_2 extends moxy.MvpAppCompatActivity {
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
