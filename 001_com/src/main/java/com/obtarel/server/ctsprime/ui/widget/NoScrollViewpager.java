/*
 * A ViewPager whose swipe paging is off by default. While noScroll is true, both touch hooks
 * return false, so the pager neither intercepts nor handles touches, and pages change only through
 * setCurrentItem. Calling setNoScroll(false) hands touches back to ViewPager's own handling.
 */
package com.obtarel.server.ctsprime.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @description 不可左右滑动的ViewPager
 */

public class NoScrollViewpager extends ViewPager {

  /**
   * Starts true, so a pager inflated from layout is locked until setNoScroll(false) is called.
   */
  private boolean noScroll = true;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (noScroll) {
      return false;
    } else {
      return super.onInterceptTouchEvent(ev);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (noScroll) {
      return false;
    } else {
      return super.onTouchEvent(ev);
    }
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item);
  }


  public void setNoScroll(boolean noScroll) {
    this.noScroll = noScroll;
  }

  public NoScrollViewpager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NoScrollViewpager(Context context) {
    super(context);
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }
}
