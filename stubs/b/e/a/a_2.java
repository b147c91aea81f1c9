// small working replacement for a file helper library, over java.io
package b.e.a;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class a_2 {

    public a_2(Context context) {
    }

    /** The external storage root path. */
    public String a() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Whether the directory exists. */
    public boolean d(String path) {
        return new File(path).isDirectory();
    }

    /** Makes the directory and its missing parents. */
    public boolean a(String path) {
        return new File(path).mkdirs();
    }

    /** Whether the file exists. */
    public boolean e(String path) {
        return new File(path).isFile();
    }

    /** Deletes the file. */
    public boolean b(String path) {
        return new File(path).delete();
    }

    /** Copies the file src onto dst; true on success. */
    public boolean a(String src, String dst) {
        try {
            Files.copy(Paths.get(src), Paths.get(dst), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
