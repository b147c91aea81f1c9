// small working replacement for Firebase Storage's UploadTask: only its snapshot is used.
package com.google.firebase.storage;

public class UploadTask {

    public static class TaskSnapshot {

        private final long bytesTransferred;

        public TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }
    }
}
