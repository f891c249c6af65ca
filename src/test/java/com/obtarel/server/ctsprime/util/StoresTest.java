/*
 * Checks the storage and size helpers: the storage-use percentage taken from StatFs figures, size
 * text split into a number and a unit, and the static stores that add up cleaned bytes and
 * optimize time.
 */
package com.obtarel.server.ctsprime.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

  /**
   * One binary gigabyte, 1,073,741,824 bytes, used both for the StatFs figures and as a formatSize
   * input.
   */
  private static final long GB = 1024L * 1024 * 1024;

  @Test
  public void storageUseIsMeasuredAgainstThePowerOfTwoSize() {
    // 58.2 GB of blocks counts as 64 GB; 16 GB free leaves 75 % in use.
    long block = 4096;
    // The block size matches the 4096-byte blocks ShadowStatFs reports, so the counts convert back
    // to the intended byte totals. Free and available blocks are both set to 16 GB.
    ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(),
        (int) (58.2 * GB / block), (int) (16 * GB / block), (int) (16 * GB / block));
    assertEquals(75, StorageUsage.getStorageUsagePercent());

    // Where the size is written with a decimal comma, "58,2" counts the same.
    Locale locale = Locale.getDefault();
    // The default locale is restored in finally so later tests do not run with German number
    // formatting.
    Locale.setDefault(Locale.GERMANY);
    try {
      assertEquals(75, StorageUsage.getStorageUsagePercent());
    } finally {
      Locale.setDefault(locale);
    }
  }

  @Test
  public void sizeTextPicksItsUnitAtEachPowerOf1024() {
    assertArrayEquals(new String[]{"0", "B"}, SizeFormatter.instance.formatSize(0, false));
    // 1023 stays in bytes, while 1536 = 1.5 × 1024 reaches KB. 2 << 20 is 2 × 1024 × 1024, exactly
    // 2 MB.
    assertArrayEquals(new String[]{"1023", "B"}, SizeFormatter.instance.formatSize(1023, true));
    assertArrayEquals(new String[]{"1.5", "KB"}, SizeFormatter.instance.formatSize(1536, false));
    assertArrayEquals(new String[]{"2", "MB"}, SizeFormatter.instance.formatSize(2 << 20, true));
    assertArrayEquals(new String[]{"1.0", "GB"}, SizeFormatter.instance.formatSize(GB, true));
  }

  @Test
  public void cleanSizeKeepsThisRunAndTheLifetimeTotal() {
    // The this-run text shows only the latest amount, 512 bytes. The total adds both, 1536 + 512 =
    // 2048 bytes, shown as 2.0KB, which assumes nothing was added earlier in the same run.
    CleanSizeStore.addCleanSize(1536);
    CleanSizeStore.addCleanSize(512);
    assertEquals("512.0B", CleanSizeStore.getThisTimeCleanSizeText());
    assertEquals("2.0KB", CleanSizeStore.getAllCleanSizeText());

    CleanSizeStore.markSoCleaned();
    assertEquals(true, CleanSizeStore.isSoCleaned());
    CleanSizeStore.resetSoCleanState();
    assertEquals(false, CleanSizeStore.isSoCleaned());
  }

  @Test
  public void optimizeTimeAddsUp() {
    // 1.5 + 0.4 is compared within 0.001 because the float sum need not be exactly 1.9.
    OptTimeStore.addOptTime(1.5f);
    OptTimeStore.addOptTime(0.4f);
    assertEquals(1.9f, OptTimeStore.getOptTime(), 0.001f);
  }
}
