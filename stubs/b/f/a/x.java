// thin hand-on to com.squareup.picasso.RequestCreator
package b.f.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {
    private final RequestCreator creator;

    x(RequestCreator creator) {
        this.creator = creator;
    }

    public x a(int targetWidth, int targetHeight) {
        creator.resize(targetWidth, targetHeight);
        return this;
    }

    public x a() {
        creator.centerCrop();
        return this;
    }

    public x a(c0 transformation) {
        creator.transform(transformation);
        return this;
    }

    public void a(ImageView target) {
        creator.into(target);
    }
}
