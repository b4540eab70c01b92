package app.callbacks;

import com.quanonix.games.R;

/**
 * Static but not final, so callers read the current value at runtime instead of an inlined
 * constant. Debian's aapt (v1) always gives attr the first type id (0x7f01), so an animation
 * cannot keep a 0x7f01 value: the ones the code uses come from the generated R.anim.
 */
public abstract class AnimationIds {

    public static int slide_leftcorner_in = 2130772023;
    public static int slide_leftcorner_out = 2130772024;
    public static int zoom_out_animation = R.anim.zoom_out_animation;
}
