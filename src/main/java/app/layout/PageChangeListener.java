package app.layout;

import android.widget.ImageView;

import app.callbacks.CarouselDrawables;

import app.fragments.HomeFragment;

import com.denzcoskun.imageslider.ImageSlider;
import com.quanonix.games.OnboardActivity;
import com.quanonix.games.util.WrapContentViewPager;

import w2.i_2;

/**
 * Page change listener whose behaviour depends on its mode:
 * 0 for an {@link ImageSlider}, 1 for an {@link OnboardActivity},
 * 2 for a {@link HomeFragment} and otherwise a {@link WrapContentViewPager}.
 */
public final class PageChangeListener implements i_2
{

    private final Object target;
    private final int mode;

    /**
     * The mode decides which cast is applied to target, so a target of the wrong type throws
     * ClassCastException at the first callback that uses it. Modes other than 0 to 2 act like mode
     * 3 in b and do nothing in d.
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
    public void a(int pos)
    {
        // Nothing to do
    }

    @Override
    public void b(int pos)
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
                // after o9.d_2.N() has run.
                if (dots == null) {
                    o9.d_2.N();
                    throw null;
                }
                for (ImageView dot : dots) {
                    if (dot == null) {
                        o9.d_2.N();
                        throw null;
                    }
                    dot.setImageDrawable(l0.a_2.b(slider.getContext(), slider.E));
                }
                ImageView[] dots1 = ((ImageSlider) target).w;
                if (dots1 == null) {
                    o9.d_2.N();
                    throw null;
                }
                dots1[pos].setImageDrawable(l0.a_2.b(((ImageSlider) target).getContext(), ((ImageSlider) target).D));
                break;
            case 1:
                int defaultIndex = OnboardActivity.defaultIndex;
                ((OnboardActivity)target).updateIndicators(pos);
                break;
            // Mode 2 refreshes its dots in d, which runs on every call there, not here.
            case 2:
                break;
            default:
                ((WrapContentViewPager)target).requestLayout();
                break;
        }


    }

    @Override
    public void d(int pos, float posOffset)
    {
        switch(mode){
            case 0:

                break;
            case 1:

                break;
            case 2:
                HomeFragment fragment = (HomeFragment) target;
                int childCount = fragment.pagerDots.getChildCount();
                // Only the child at pos gets the selected drawable. If pos is not below
                // childCount, every child shows the unselected one. Every child must be an
                // ImageView or the cast throws.
                for (int i = 0; i < childCount; i++)
                {
                    ImageView imageView = (ImageView) fragment.pagerDots.getChildAt(i);
                    if (i == pos) {
                        imageView.setImageDrawable(l0.a_2.b(fragment.context, CarouselDrawables.selected_carousel_page_indicator));
                    } else {
                        imageView.setImageDrawable(l0.a_2.b(fragment.context, CarouselDrawables.unselector_carousel_page_indicator));
                    }
                }
                break;
            case 3:

                break;
        }
    }
}
