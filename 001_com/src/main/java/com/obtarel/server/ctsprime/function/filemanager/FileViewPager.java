/*
 * A ViewPager subclass with the constructors needed to create it from code and from a layout file.
 */
package com.obtarel.server.ctsprime.function.filemanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The preview's pager, one file a page.
 */
public class FileViewPager extends ViewPager {

  public FileViewPager(Context context) {
    super(context);
  }

  /**
   * Used when the pager is inflated from XML.
   */
  public FileViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
