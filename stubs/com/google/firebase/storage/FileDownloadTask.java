// small working replacement for Firebase Storage's FileDownloadTask: only its snapshot is used.
package com.google.firebase.storage;

public class FileDownloadTask {

    public static class TaskSnapshot {
    }
}
