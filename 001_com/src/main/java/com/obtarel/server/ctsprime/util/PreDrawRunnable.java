/*
 * A one-shot pre-draw listener: on the first pre-draw it unregisters itself, runs the runnable if
 * there is one, and returns proceed, where false cancels that frame's draw.
 */
package com.obtarel.server.ctsprime.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @description RUN WHEN PRE-DRAW
 */
public final class PreDrawRunnable implements ViewTreeObserver.OnPreDrawListener {

  private final View view;
  private final Runnable runnable;
  private final boolean proceed;

  public PreDrawRunnable(View view, Runnable runnable, boolean proceed) {
    this.view = view;
    this.runnable = runnable;
    this.proceed = proceed;
  }

  @Override
  public boolean onPreDraw() {
    // Removed first, so it acts on one pre-draw only.
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    if (runnable != null) {
      runnable.run();
    }
    return proceed;
  }
}
