package com.obtarel.server.ctsprime.util;

import android.view.MotionEvent;
import android.view.View;

public final class ViewUtils2 {

  /** Shrinks the view a little while it is pressed; clicks still reach its listener. */
  public static void addPressAnimation(View view) {
    view.setOnTouchListener((v, event) -> {
      int action = event.getActionMasked();
      if (action == MotionEvent.ACTION_DOWN) {
        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
        v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
      }
      return false;
    });
  }

  public static void addClickAnimation(View view) {
    addPressAnimation(view);
  }
}
