// thin hand-on to com.jakewharton.rxbinding2.widget.RxTextView
package b.d.a.c;

import android.widget.TextView;

public final class a_2 {
    public static e.a.Observable<CharSequence> a(TextView view) {
        return new e.a.Observable<>(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(view));
    }
}
