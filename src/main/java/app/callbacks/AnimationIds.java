package app.callbacks;

/**
 * Static but not final, so callers read the current value at runtime instead of an inlined
 * constant.
 */
public abstract class AnimationIds {

    public static int slide_leftcorner_in = 2130772023;
    public static int slide_leftcorner_out = 2130772024;
    public static int zoom_out_animation = 2130772029;
}
