/*
 * Holds one shared LiveData through which the file list passes its rows to the preview.
 */
package com.obtarel.server.ctsprime.function.filemanager.control;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import duplicate.DuplicateItem;

/**
 * The rows the file list hands to the preview. They are the list's own rows, so what the preview
 * selects or deletes shows in the list when it comes back.
 */
public final class FileManagerDataProvider {

  private static final FileManagerDataProvider INSTANCE = new FileManagerDataProvider();

  /**
   * Never replaced, so an observer attached once keeps receiving every later value.
   */
  private MutableLiveData<List<DuplicateItem>> previewFiles = new MutableLiveData<>();

  private FileManagerDataProvider() {
  }

  public static FileManagerDataProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Returns the mutable object, so either page can set the rows.
   */
  public MutableLiveData<List<DuplicateItem>> getPreviewFiles() {
    return previewFiles;
  }
}
