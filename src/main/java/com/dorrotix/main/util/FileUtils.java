/*
 * Locates the app's folder on external storage, resolves a Uri to a file path, and measures files
 * or folder trees.
 */
package com.dorrotix.main.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String SAVE_REAL_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dorrotix";

    /** The app's folder on external storage, made if missing. */
    public static String getFolder() {
        new File(SAVE_REAL_PATH).mkdirs();
        return SAVE_REAL_PATH;
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file Uri already holds the path. Any other Uri is looked up through the content
        // resolver's DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The cursor is closed by try-with-resources. A null cursor or an empty result falls
        // through to return null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    /** Size of a file or folder: sizeType 1 bytes, 2 KB, 3 MB, 4 GB. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Divides the byte count by 1024 to the power sizeType-1: sizeType 3 on 3,145,728 bytes
        // gives 3.0. The result is not rounded.
        return sizeOf(new File(filePath)) / Math.pow(1024, sizeType - 1);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, so its length is used; a
        // missing path has length 0. Folders sum their children recursively.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
