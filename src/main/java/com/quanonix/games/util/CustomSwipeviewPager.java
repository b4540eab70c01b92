/*
 * Turns off page swiping while swipeLocked is true: both touch hooks return false before the
 * ViewPager logic runs.
 */
package com.quanonix.games.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomSwipeviewPager extends ViewPager {
   /**
    * A boxed Boolean, so assigning null makes both touch handlers throw NullPointerException when
    * it is unboxed.
    */
   public Boolean swipeLocked;

   public CustomSwipeviewPager(Context context) {
      super(context);
      swipeLocked = false;
   }

   public CustomSwipeviewPager(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      swipeLocked = false;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
      return !swipeLocked && super.onInterceptTouchEvent(motionEvent);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent motionEvent) {
      return !swipeLocked && super.onTouchEvent(motionEvent);
   }
}
