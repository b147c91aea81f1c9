// thin hand-on to com.squareup.picasso.Transformation
package b.f.a;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public interface c0 extends Transformation {
    Bitmap a(Bitmap source);

    String a();

    @Override
    default Bitmap transform(Bitmap source) {
        return a(source);
    }

    @Override
    default String key() {
        return a();
    }
}
