package com.obtarel.server.ctsprime.util;

import com.obtarel.server.ctsprime.function.cleanup.rubbish.library.StorageSizeHelper;

public class StorageUsage {
  // 存储空间使用率
  public static int getStorageUsagePercent() {
    long totalStorage = StorageSizeHelper.getTotalSize();
    // The total is rounded up to a power-of-two GB figure, e.g. "58.2" becomes 64. The figure is
    // formatted in the default locale, so a decimal comma is read as a point.
    int totalOfPow2 = roundUpPow2(
        Float.valueOf(SizeFormatter.instance.formatSize(totalStorage, false)[0].replace(',', '.')));
    long totalOfByte = totalOfPow2 * 1024L * 1024L * 1024L;

    long usedStorage = totalOfByte - StorageSizeHelper.getAvailableSize();
    float size = (float) usedStorage / totalOfByte;
    return Math.round(size * 100);
  }


  /**
   * 向上取整2的幂次
   *
   * @param value float型
   */
  public static int roundUpPow2(float value) {
    // Result is at least 2: any value up to 2 gives 2, and 100 gives 128.
    int result = 2;
    while (result < value) {
      result *= 2;
    }
    return result;
  }
}
