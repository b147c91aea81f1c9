/*
 * Converts between Drawables and PNG byte arrays: toBytes flattens any Drawable to a bitmap and
 * compresses it, and toDrawable decodes the bytes and wraps them with the application's resources.
 * A null input gives null in both directions.
 */
package com.norretia.myapplist.db;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.norretia.myapplist.MyApplication;

import java.io.ByteArrayOutputStream;

/**
 * Stores app icons as PNG bytes in the app_logo column and reads them back as BitmapDrawables.
 */
public class DrawableConverter {

    public static byte[] toBytes(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable that is not a bitmap is drawn at its intrinsic size onto a new ARGB_8888
            // bitmap, so a width or height of zero or less makes createBitmap throw.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public static Drawable toDrawable(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode, and the drawable then wraps a
        // null bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return new BitmapDrawable(MyApplication.instance.getResources(), bitmap);
    }
}
