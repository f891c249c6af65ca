/*
 * Checks that FixBugScrollableLayout limits its vertical scroll to the amount its children exceed
 * its height, and that it accepts a scroll back to the top once they fit. Only measure is called,
 * so the limit must come from the measured sizes alone.
 */
package com.obtarel.server.ctsprime.ui.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FixBugScrollableLayoutTest {

  @Test
  public void scrollingStopsAtTheEndOfTheChildrenAndGoesBackToTheTopWhenTheyFit() {
    Context context = RuntimeEnvironment.getApplication();
    FixBugScrollableLayout layout = new FixBugScrollableLayout(context);
    View child = new View(context);
    child.setMinimumHeight(1500);
    layout.addView(child);
    layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));

    // A 1500 px child in a 1000 px tall layout allows at most 1500 − 1000 = 500 px of scroll. So
    // 499 is kept and 900 is clamped to 500.
    layout.scrollTo(0, 499);
    assertEquals(499, layout.getScrollY());
    layout.scrollTo(0, 900);
    assertEquals(500, layout.getScrollY());

    // At 600 px the child fits in the 1000 px height. After measuring again, a scroll to 0 must
    // stick.
    child.setMinimumHeight(600);
    layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
    layout.scrollTo(0, 0);
    assertEquals(0, layout.getScrollY());
  }
}
