package com.obtarel.server.ctsprime.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import ru.noties.scrollable.ScrollableLayout;

/**
 * Caps scrolling at the children's summed natural height minus this layout's own height.
 */
public final class FixBugScrollableLayout extends ScrollableLayout {

  private static final String TAG = "FixBugScrollableLayout";

  private int childHeight;

  public FixBugScrollableLayout(Context context) {
    super(context);
  }

  public FixBugScrollableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixBugScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    childHeight = 0;
    // Each child is measured unbounded to get its natural height. If that is 0, it is measured
    // again with AT_MOST.
    for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
      View child = iterator.next();

      int size = MeasureSpec.getSize(heightMeasureSpec);
      child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.UNSPECIFIED));
      if (child.getMeasuredHeight() == 0) {
        child.measure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
      }
      childHeight += child.getMeasuredHeight();
    }

  }

  @Override
  public void scrollTo(int x, int y) {
    // Capped at the end: with 1500 px of children in a 1000 px layout, y 499 scrolls to 499 and y
    // 500 or more to 500. Content that fits gets a cap at or below 0, so it goes back to the top.
    super.scrollTo(x, Math.min(y, childHeight - getMeasuredHeight()));
  }

}
