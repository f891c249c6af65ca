/*
 * Turns a byte count into a two-element array of number text and unit (B, KB, MB or GB) in steps
 * of 1024. The shared instance is the only one, since the constructor is private.
 */
package com.obtarel.server.ctsprime.util;

import java.text.DecimalFormat;

/**
 * @description SIZE FORMAT class
 */
public final class SizeFormatter {

  public static final SizeFormatter instance = new SizeFormatter();


  private SizeFormatter() {
  }

  /**
   * 储存空间格式化， 单位：B
   *
   * @param defaultYuan true为0,false为0.0
   */
  public final String[] formatSize(long size, boolean defaultYuan) {
    String format;
    DecimalFormat df;
    if (defaultYuan) {
      format = "0";
      df = new DecimalFormat(format);
    } else {
      format = "0.0";
      df = new DecimalFormat(format);
    }

    if (size <= 0) {
      return new String[]{"0", "B"};
    }

    if (size < 1024) {
      return new String[]{df.format(size), "B"};
    } else if (size < 1048576) {
      return new String[]{df.format(size / (float) 1024), "KB"};
    } else if (size < 1073741824) {
      return new String[]{df.format((1.0f * size) / 1048576), "MB"};
    } else {
      df = new DecimalFormat("0.0");
      df.setGroupingUsed(false);
      return new String[]{df.format((1.0f * size) / 1073741824), "GB"};
    }
  }
}
