package com.obtarel.server.ctsprime.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils {

  public static final ViewUtils instance = new ViewUtils();

  /**
   * Passes proceed=true so the pending frame is still drawn.
   */
  public final void waitForPreDraw(View view, Runnable run) {
    runOnPreDraw(view, true, run);
  }

  public final void runOnPreDraw(View view, boolean proceed, Runnable run) {
    // A null view is ignored and run is never called.
    if (view == null) {
      return;
    }

    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    viewTreeObserver.addOnPreDrawListener(new PreDrawRunnable(view, run, proceed));
  }

}
