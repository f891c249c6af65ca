/*
 * Runs code on a view's next pre-draw through PreDrawRunnable and gives a view a short press-scale
 * animation.
 */
package com.obtarel.server.ctsprime.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {

  public static final ViewUtils instance = new ViewUtils();

  public final void waitForPreDraw(View view, Runnable run) {
    runOnPreDraw(view, true, run);
  }

  /**
   * A null view is ignored and the runnable never runs. Otherwise it runs once at the next
   * pre-draw, and proceed false skips that frame.
   */
  public final void runOnPreDraw(View view, boolean proceed, Runnable run) {
    if (view == null) {
      return;
    }

    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    viewTreeObserver.addOnPreDrawListener(new PreDrawRunnable(view, run, proceed));
  }

  /** Shrinks the view a little while it is pressed; clicks still reach its listener. */
  public static void addPressAnimation(View view) {
    // Replaces any touch listener already on the view. Down scales to 95% over 100 ms, and up or
    // cancel scales back, so a gesture the system cancels still restores the size.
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
