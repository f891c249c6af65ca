// Stand-in for key-event reporting (not rebuilt): keeps the key events it is told, sends nothing.
package com.meet.module_base.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ReportKeyEventUtils {

  public static final ReportKeyEventUtils instance = new ReportKeyEventUtils();

  private final List<Integer> reported = new ArrayList<>();

  public static void reportKeyEvent(String key, Context context) {
    instance.report(Integer.parseInt(key));
  }

  public synchronized void report(int key) {
    reported.add(key);
  }
}
