/*
 * Describes one file by path, size and modification time; size and time are fixed, and only the
 * path can change.
 */
package com.obtarel.server.ctsprime.function.filemanager.models;

import java.io.File;

/**
 * One file found on storage. The path is emptied once the file is deleted.
 */
public class Medium {

  private String path;
  private final long size;
  private final long modified;

  public Medium(String path, long size, long modified) {
    this.path = path;
    this.size = size;
    this.modified = modified;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public long getSize() {
    return size;
  }

  public long getModified() {
    return modified;
  }

  public String getName() {
    return new File(path).getName();
  }

  public String getParentPath() {
    // An emptied path has no parent, so this returns an empty string instead of null.
    String parent = new File(path).getParent();
    return parent == null ? "" : parent;
  }
}
