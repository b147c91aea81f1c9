// thin hand-on to com.squareup.picasso.Picasso
package b.f.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public x a(int resourceId) {
        return new x(picasso.load(resourceId));
    }

    public x a(Uri uri) {
        return new x(picasso.load(uri));
    }
}
