// Stand-in for ru.noties.scrollable (not served): a layout that scrolls its stacked content
// vertically, enough for the app's FixBugScrollableLayout to extend.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrollableLayout extends FrameLayout {

  public ScrollableLayout(Context context) {
    super(context);
  }

  public ScrollableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, Math.max(0, y));
  }
}
