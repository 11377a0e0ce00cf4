// Stand-in for AndroidX core androidx.core.content.FileProvider: serves files under the external storage root as
// content://<authority>/external/<relative path> (the root res/xml/file_paths.xml names "external").
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String ROOT_NAME = "external";

    // getPathStrategy
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(authority);
    }

    public static final class PathStrategy {
        public final String authority;

        public PathStrategy(String authority) {
            this.authority = authority;
        }

        // getUriForFile
        public Uri b(File file) {
            String root = root().getAbsolutePath();
            String path = file.getAbsolutePath();
            if (!path.startsWith(root + "/")) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            String relative = path.substring(root.length() + 1);
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath("/" + ROOT_NAME + "/" + Uri.encode(relative, "/")).build();
        }

        public File getFile(Uri uri) throws FileNotFoundException {
            String path = uri.getPath();
            String prefix = "/" + ROOT_NAME + "/";
            if (path == null || !path.startsWith(prefix)) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            try {
                File root = root().getCanonicalFile();
                File file = new File(root, path.substring(prefix.length())).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath() + "/")) {
                    throw new SecurityException("Resolved path jumped beyond configured root");
                }
                return file;
            } catch (IOException e) {
                throw new FileNotFoundException("Failed to resolve canonical path for " + path);
            }
        }

        private static File root() {
            return Environment.getExternalStorageDirectory();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = a(getContext(), uri.getAuthority()).getFile(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = a(getContext(), uri.getAuthority()).getFile(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}
