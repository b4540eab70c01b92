/*
 * Plain mutable holder filled through setters; each getter returns the value last set, so the ints
 * read 0 and the text null until set.
 */
package com.quanonix.games.model;

import android.text.SpannableString;

/**
 * One page of the onboarding carousel.
 */
public class OnBoardingItems {
    private int imageTop;
    private int imageMiddle;
    private SpannableString text;

    public int getImageTop() {
        return imageTop;
    }

    public void setImageTop(int imageTop) {
        this.imageTop = imageTop;
    }

    public int getImageMiddle() {
        return imageMiddle;
    }

    public void setImageMiddle(int imageMiddle) {
        this.imageMiddle = imageMiddle;
    }

    public SpannableString getText() {
        return text;
    }

    /**
     * Stores the SpannableString reference as given, so its styling spans are kept.
     */
    public void setText(SpannableString text) {
        this.text = text;
    }
}
