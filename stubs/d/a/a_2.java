// small working replacement for RxFirebase storage: copies files between the local Firebase Storage store and file Uris.
package d.a;

import android.net.Uri;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.Single;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a_2 {

    /** Uploads the local file at the Uri into the reference. */
    public static Single<UploadTask.TaskSnapshot> b(StorageReference ref, Uri uri) {
        return Single.fromCallable(() ->
                new UploadTask.TaskSnapshot(copy(new File(uri.getPath()), ref.getLocalFile())));
    }

    /** Downloads the reference into the local file at the Uri; fails if the object does not exist. */
    public static Single<FileDownloadTask.TaskSnapshot> a(StorageReference ref, Uri uri) {
        return Single.fromCallable(() -> {
            if (!ref.getLocalFile().isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + ref.getLocalFile());
            }
            copy(ref.getLocalFile(), new File(uri.getPath()));
            return new FileDownloadTask.TaskSnapshot();
        });
    }

    private static long copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to.length();
    }
}
