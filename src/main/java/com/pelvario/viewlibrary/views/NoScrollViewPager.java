/*
 * A ViewPager whose finger swiping can be switched off with setNoScroll while code-driven page
 * changes keep working. When locked, both touch hooks return false, so the pager neither
 * intercepts nor consumes drags, and child views still receive them.
 */
package com.pelvario.viewlibrary.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
  public NoScrollViewPager(Context context) {
    super(context);
  }

  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private boolean scrollLocked = false;// 锁定滚动

  public void setNoScroll(boolean flag) {
    scrollLocked = flag;
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public boolean onTouchEvent(MotionEvent touchEvent) {

    switch (touchEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
    }
    if (scrollLocked) {
      return false;
    }
    return super.onTouchEvent(touchEvent);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    if (scrollLocked) {
      return false;
    }
    return super.onInterceptTouchEvent(motionEvent);
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    super.setCurrentItem(item, smoothScroll);
  }

  @Override
  public void setCurrentItem(int item) {
    // The one-argument form always switches without animation; use the two-argument form for a
    // smooth scroll.
    super.setCurrentItem(item, false);
  }
}
