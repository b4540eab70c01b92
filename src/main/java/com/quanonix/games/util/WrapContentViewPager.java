/*
 * Makes the pager as tall as its current page: onMeasure measures the child at the current item's
 * index with unbounded height, then passes that height on as an exact size.
 */
package com.quanonix.games.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.layout.PageChangeListener;

public class WrapContentViewPager extends ViewPager {
   public WrapContentViewPager(Context context) {
      super(context);
      addOnPageChangeListener(new PageChangeListener(this));
   }

   public WrapContentViewPager(Context context, AttributeSet attr) {
      super(context, attr);
      addOnPageChangeListener(new PageChangeListener(this));
   }

   @Override
   public final void onMeasure(int w, int h) {
      View view = this.getChildAt(this.getCurrentItem());
      // When there is no child at that index, the height spec from the parent is used unchanged.
      if (view != null) {
         view.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
         h = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
      }
      super.onMeasure(w, h);
   }
}
