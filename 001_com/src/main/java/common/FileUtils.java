/*
 * Works out storage volume roots from the app's external files directories. Records wraps a
 * preferences file whose entries are keyed by root name. Media store deletions and folder rescans
 * are handed to the file manager's context extensions. Root records and the roots_changed flag
 * share the "file_roots" file, and cache records use "file_cache".
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.obtarel.server.ctsprime.function.filemanager.extensions.ContextKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage roots, the records the file manager keeps by root name, and the media store upkeep
 * after a file is deleted.
 */
public final class FileUtils {

  private static final String ROOTS = "file_roots";

  private FileUtils() {
  }

  /** The root of each shared storage volume, the primary first. */
  public static String[] getRoots(Context context) {
    List<String> roots = new ArrayList<>();
    // getExternalFilesDirs returns one directory per volume, primary first, and null for a volume
    // that isn't available; nulls are skipped, so later roots move up an index.
    for (File dir : context.getExternalFilesDirs(null)) {
      if (dir != null) {
        String path = dir.getAbsolutePath();
        int android = path.indexOf("/Android/");
        // The app-specific tail is cut off, so /storage/emulated/0/Android/data/pkg/files becomes
        // /storage/emulated/0; a path without /Android/ is kept whole.
        roots.add(android > 0 ? path.substring(0, android) : path);
      }
    }
    return roots.toArray(new String[0]);
  }

  public static String getPrimaryRoot(Context context) {
    return Environment.getExternalStorageDirectory().getAbsolutePath();
  }

  /** The second volume's root, such as an SD card; "" without one. */
  public static String getSecondaryRoot(Context context) {
    String[] roots = getRoots(context);
    // Index 1 is the first root after the primary among the available volumes.
    return roots.length > 1 ? roots[1] : "";
  }

  public static String getLastSegment(String path, char separator) {
    // lastIndexOf gives -1 when the separator is absent, so +1 returns the whole path; "/a/b.txt"
    // with '/' gives "b.txt", and a trailing separator gives an empty string.
    return path.substring(path.lastIndexOf(separator) + 1);
  }

  /** Notes that the records of a root were dropped. */
  public static void setFlag(Context context, boolean changed) {
    // The flag is kept in the same file that getRootDao wraps.
    context.getSharedPreferences(ROOTS, Context.MODE_PRIVATE).edit()
        .putBoolean("roots_changed", changed).apply();
  }

  public static Records getRootDao(Context context) {
    return new Records(context.getSharedPreferences(ROOTS, Context.MODE_PRIVATE));
  }

  public static Records getCacheDao(Context context) {
    return new Records(context.getSharedPreferences("file_cache", Context.MODE_PRIVATE));
  }

  public static void deleteRecord(Context context, String path) {
    ContextKt.deleteFromMediaStore(context, path);
  }

  public static void refreshDirectory(Context context, String dir) {
    ContextKt.rescanFolder(context, dir);
  }

  /** Records kept by root name in one preferences file. */
  public static final class Records {

    private final SharedPreferences preferences;

    Records(SharedPreferences preferences) {
      this.preferences = preferences;
    }

    /**
     * Removing a name that isn't stored changes nothing; removeCache does the same on whichever
     * file this Records wraps.
     */
    public void removeRoot(String name) {
      preferences.edit().remove(name).apply();
    }

    public void removeCache(String name) {
      removeRoot(name);
    }
  }
}
