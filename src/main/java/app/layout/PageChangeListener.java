package app.layout;

import android.widget.ImageView;

import app.callbacks.DrawableIds;

import app.fragments.HomeFragment;

import com.denzcoskun.imageslider.ImageSlider;
import com.quanonix.games.OnboardActivity;
import com.quanonix.games.util.WrapContentViewPager;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page change listener whose behaviour depends on its mode:
 * 0 for an {@link ImageSlider}, 1 for an {@link OnboardActivity},
 * 2 for a {@link HomeFragment} and otherwise a {@link WrapContentViewPager}.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener
{

    private final Object target;
    private final int mode;

    /**
     * The mode decides which cast is applied to target, so a target of the wrong type throws
     * ClassCastException at the first callback that uses it. Modes other than 0 to 2 act like mode
     * 3 in onPageSelected and do nothing in onPageScrolled.
     */
    public PageChangeListener(Object target, int mode)
    {
        super();
        this.mode = mode;
        this.target = target;
    }

    public PageChangeListener(WrapContentViewPager target)
    {
        super();
        mode = 3;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int pos)
    {
        // Nothing to do
    }

    @Override
    public void onPageSelected(int pos)
    {
        ImageSlider slider;


        switch(mode){
            case 0:
                // Every entry of w gets the drawable from E, then entry pos gets the one from D,
                // so only pos differs. pos must be a valid index into w.
                slider = (ImageSlider) target;
                slider.x = pos;
                ImageView[] dots = slider.w;
                // A null array or null entry ends in throw null, which raises NullPointerException
                // after Intrinsics.throwNpe() has run.
                if (dots == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                for (ImageView dot : dots) {
                    if (dot == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    dot.setImageDrawable(ContextCompat.getDrawable(slider.getContext(), slider.E));
                }
                ImageView[] dots1 = ((ImageSlider) target).w;
                if (dots1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                dots1[pos].setImageDrawable(ContextCompat.getDrawable(((ImageSlider) target).getContext(), ((ImageSlider) target).D));
                break;
            case 1:
                ((OnboardActivity)target).updateIndicators(pos);
                break;
            // Mode 2 refreshes its dots in onPageScrolled, which runs on every call there, not here.
            case 2:
                break;
            default:
                ((WrapContentViewPager)target).requestLayout();
                break;
        }


    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPixels)
    {
        switch(mode){
            case 0:

                break;
            case 1:

                break;
            case 2:
                HomeFragment fragment = (HomeFragment) target;
                int childCount = fragment.home_dots.getChildCount();
                // Only the child at pos gets the selected drawable. If pos is not below
                // childCount, every child shows the unselected one. Every child must be an
                // ImageView or the cast throws.
                for (int i = 0; i < childCount; i++)
                {
                    ImageView imageView = (ImageView) fragment.home_dots.getChildAt(i);
                    if (i == pos) {
                        imageView.setImageDrawable(ContextCompat.getDrawable(fragment.context, DrawableIds.selected_carousel_page_indicator));
                    } else {
                        imageView.setImageDrawable(ContextCompat.getDrawable(fragment.context, DrawableIds.unselector_carousel_page_indicator));
                    }
                }
                break;
            case 3:

                break;
        }
    }
}
