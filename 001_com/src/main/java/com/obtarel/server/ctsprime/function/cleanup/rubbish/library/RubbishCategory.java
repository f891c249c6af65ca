/*
 * Groups the scan results of one junk kind and keeps their combined size.
 */
package com.obtarel.server.ctsprime.function.cleanup.rubbish.library;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A kind of junk (caches, leftover APKs ...) and the items of that kind that a scan found.
 */
public class RubbishCategory {
  public final String name;
  public final List<RubbishItem> items = new ArrayList<>();
  public long size;

  public RubbishCategory(String name) {
    this.name = name;
  }

  /**
   * Package-private, so only classes in this package fill it. size grows by each item's measured
   * size: items of 100 and 50 bytes give 150.
   */
  void add(File file) {
    RubbishItem item = new RubbishItem(file);
    items.add(item);
    size += item.size;
  }
}
