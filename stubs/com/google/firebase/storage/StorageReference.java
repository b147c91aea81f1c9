// small working replacement for Firebase Storage's StorageReference: a path in the local store.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** The local file that holds this object (the stand-in's own member, used by d.a.a_2). */
    public File getLocalFile() {
        return file;
    }
}
