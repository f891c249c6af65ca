/*
 * Sorts files on shared storage into four junk categories and deletes the items the user picks.
 * scan first marks each entry of Android/data whose name the package manager doesn't know as
 * residue. walk then descends from the storage root and skips those entries, so a leftover
 * folder's contents are counted only once. clean deletes items depth-first and adds up the sizes
 * measured at scan time.
 */
package com.obtarel.server.ctsprime.function.cleanup.rubbish.library;

import android.content.pm.PackageManager;
import android.os.Environment;

import com.obtarel.server.ctsprime.util.FirstUseTracker;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.AppConstants;

/**
 * Finds junk on shared storage and deletes it: cache folders, the data folders that uninstalled
 * apps left in Android/data, leftover APKs, and log and temporary files.
 */
public final class GarbageCleanManager {

  /**
   * Mirrors a Kotlin companion, so callers write GarbageCleanManager.Companion.getInstance(); both
   * fields are set once, when the class loads.
   */
  public static final Companion Companion = new Companion();
  private static final GarbageCleanManager INSTANCE = new GarbageCleanManager();

  private GarbageCleanManager() {
  }

  public static final class Companion {

    public GarbageCleanManager getInstance() {
      return INSTANCE;
    }
  }

  /** Ready once the user has asked for a first scan; from then on the home page scans by itself. */
  public boolean isReady() {
    return FirstUseTracker.instance.getBoolean("garbage_scan_ready", false);
  }

  public void prepare() {
    FirstUseTracker.instance.putBoolean("garbage_scan_ready", true);
  }

  /** Walks shared storage; slow, so it runs off the main thread. */
  public List<RubbishCategory> scan() {
    RubbishCategory cache = new RubbishCategory("缓存垃圾");
    RubbishCategory residue = new RubbishCategory("卸载残留");
    RubbishCategory apk = new RubbishCategory("安装包");
    RubbishCategory other = new RubbishCategory("日志与临时文件");
    File root = Environment.getExternalStorageDirectory();
    File[] appFolders = new File(root, "Android/data").listFiles();
    if (appFolders != null) {
      PackageManager packageManager = AppConstants.appContext.getPackageManager();
      for (File folder : appFolders) {
        try {
          // Throws NameNotFoundException when no installed package has this name, and that is the
          // only way an entry becomes residue.
          packageManager.getPackageInfo(folder.getName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
          residue.add(folder);
        }
      }
    }
    walk(root, cache, residue, apk, other);
    return Arrays.asList(cache, residue, apk, other);
  }

  private void walk(File dir, RubbishCategory cache, RubbishCategory residue, RubbishCategory apk,
      RubbishCategory other) {
    File[] children = dir.listFiles();
    if (children == null) {
      return;
    }
    for (File child : children) {
      String name = child.getName().toLowerCase(Locale.ROOT);
      if (child.isDirectory()) {
        // Names are compared in lower case, so Cache and .CACHE match. The folder's direct entries
        // become items and the folder isn't walked further, so an APK inside it counts as cache.
        if (name.equals("cache") || name.equals(".cache")) {
          File[] cached = child.listFiles();
          for (int i = 0; cached != null && i < cached.length; i++) {
            cache.add(cached[i]);
          }
        } else if (!contains(residue, child)) {
          walk(child, cache, residue, apk, other);
        }
      } else if (name.endsWith(".apk")) {
        apk.add(child);
      } else if (name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".temp")) {
        other.add(child);
      }
    }
  }

  private static boolean contains(RubbishCategory category, File file) {
    for (RubbishItem item : category.items) {
      if (item.file.equals(file)) {
        return true;
      }
    }
    return false;
  }

  /** Deletes the items and returns the bytes freed. */
  public long clean(List<RubbishItem> items) {
    long freed = 0;
    for (RubbishItem item : items) {
      // An item whose top-level delete fails adds nothing, even if some of its contents were
      // removed.
      if (delete(item.file)) {
        freed += item.size;
      }
    }
    return freed;
  }

  private static boolean delete(File file) {
    // Children go first because File.delete fails on a directory that isn't empty. For a plain
    // file listFiles gives null, so only the file itself is deleted.
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    return file.delete();
  }
}
