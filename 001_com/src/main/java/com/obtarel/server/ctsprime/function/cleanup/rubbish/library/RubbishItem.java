/*
 * Measures a found path once, when the item is built.
 */
package com.obtarel.server.ctsprime.function.cleanup.rubbish.library;

import java.io.File;

/**
 * One junk file or folder found on storage, with its size in bytes (a folder's is its content's).
 */
public class RubbishItem {
  public final File file;
  public final long size;

  public RubbishItem(File file) {
    this.file = file;
    this.size = sizeOf(file);
  }

  private static long sizeOf(File file) {
    File[] children = file.listFiles();
    // listFiles gives null for a plain file or an unreadable folder, which then counts as its own
    // length; an empty folder sums to 0.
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
