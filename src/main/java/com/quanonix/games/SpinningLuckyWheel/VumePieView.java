/*
 * Draws the wheel and animates its spins. onDraw fits a circle inside the padding and fills one
 * equal slice per item. It puts each item's text and value type on arcs inside the rim, then
 * strokes the slice borders and the rim. rotateTo posts spin, which works out the view rotation
 * that brings the chosen slice's middle under POINTER_ANGLE, adds round full turns in the chosen
 * direction and animates. spinning blocks taps until the animation ends; the rotation is then
 * folded back into one turn and listener gets the index.
 */
package com.quanonix.games.SpinningLuckyWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import wheel.PromotionItem;

/**
 * The wheel itself: one slice per item, in item order clockwise from the 3 o'clock position, in
 * the item's colour with its text near the rim. rotateTo turns the wheel some full rounds and
 * stops with the chosen slice under the pointer at the top, then reports that slice.
 */
public class VumePieView extends View {
    /** Where the pointer sits, in canvas degrees (0 = 3 o'clock, clockwise). */
    public static final float POINTER_ANGLE = 270f;

    /**
     * The view owns this copy. setData replaces its contents but never the list itself.
     */
    public final List<PromotionItem> items = new ArrayList<>();
    /**
     * Number of extra full turns in each spin. spin treats a negative value as 0.
     */
    public int round = 4;
    public boolean touchEnabled = true;
    /**
     * True from the start of a spin until its animation ends, and onTouchEvent ignores touches
     * while it is set.
     */
    public boolean spinning;
    public VumeLuckyWheelView.LuckyRoundItemSelectedListener listener;

    public int backgroundColor = Color.TRANSPARENT;
    public int edgeColor = Color.WHITE;
    public float edgeWidth = 6f;
    public int textColor = Color.WHITE;
    public float textSize = 36f;
    public float secondaryTextSize = 24f;
    public float textPadding = 20f;

    public final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF wheelRect = new RectF();

    public VumePieView(Context context) {
        super(context);
    }

    public VumePieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PromotionItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Each item gets an equal share, for example 45 degrees for 8 items. onDraw and spin call this
     * only after checking that items is not empty.
     */
    public final float sweepAngle() {
        return 360f / items.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius leaves room for the rim stroke. For example, 400 by 300 content with
        // edgeWidth 6 gives a radius of 144.
        float radius = Math.min(width, height) / 2f - edgeWidth;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        wheelRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The background disc also covers the rim width, and it is drawn even when there are no
        // items.
        if (backgroundColor != Color.TRANSPARENT) {
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(backgroundColor);
            canvas.drawCircle(cx, cy, radius + edgeWidth, slicePaint);
        }
        if (items.isEmpty()) {
            return;
        }
        float sweep = sweepAngle();
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            PromotionItem item = items.get(i);
            // Slice i starts at i times sweep degrees, clockwise from 3 o'clock, which is the
            // angle convention drawArc uses.
            float start = i * sweep;
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(item.color);
            canvas.drawArc(wheelRect, start, sweep, true, slicePaint);

            // Text runs along an arc just inside the rim, the value type below it.
            if (item.text != null) {
                textPaint.setTextSize(textSize);
                Path path = new Path();
                // The main text runs on an arc set textPadding plus one text size in from the rim.
                float inset = textPadding + textSize;
                path.addArc(new RectF(wheelRect.left + inset, wheelRect.top + inset, wheelRect.right - inset, wheelRect.bottom - inset), start, sweep);
                canvas.drawTextOnPath(item.text, path, 0, 0, textPaint);
            }
            if (item.valueType != null) {
                textPaint.setTextSize(secondaryTextSize);
                Path path = new Path();
                // The value type sits deeper: two main text sizes plus its own size below the
                // padding. It is skipped once that inset reaches the radius, where the arc would
                // collapse.
                float inset = textPadding + textSize * 2 + secondaryTextSize;
                if (inset < radius) {
                    path.addArc(new RectF(wheelRect.left + inset, wheelRect.top + inset, wheelRect.right - inset, wheelRect.bottom - inset), start, sweep);
                    canvas.drawTextOnPath(item.valueType, path, 0, 0, textPaint);
                }
            }
        }
        // Slice borders and the rim.
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(edgeColor);
        // Slice borders use half the rim width.
        edgePaint.setStrokeWidth(edgeWidth / 2);
        for (int i = 0; i < items.size(); i++) {
            // Each border line is drawn at a slice's start angle, so the borders match the drawArc
            // slices.
            double angle = Math.toRadians(i * sweep);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), edgePaint);
        }
        edgePaint.setStrokeWidth(edgeWidth);
        canvas.drawCircle(cx, cy, radius, edgePaint);
    }

    /**
     * Turns the wheel so that slice index ends under the pointer, after round full turns (the
     * round set when the turn starts, so a setRound right after this call applies to it).
     * startSlow eases in as well as out; rotation 1 turns counter-clockwise, any other value
     * clockwise.
     */
    public void rotateTo(final int index, final boolean startSlow, final int rotation) {
        // spin runs later on the UI thread, so round is read when the turn starts, not when this
        // is called.
        post(new Runnable() {
            @Override
            public void run() {
                spin(index, startSlow, rotation);
            }
        });
    }

    public final void spin(final int index, boolean startSlow, int rotation) {
        // An empty wheel or a bad index starts no spin and triggers no callback.
        if (items.isEmpty() || index < 0 || index >= items.size()) {
            return;
        }
        // Cancelling an animator also calls onAnimationEnd on its listener. Removing the listener
        // first keeps a cut-short spin from reporting its index or clearing spinning.
        animate().setListener(null);
        animate().cancel();
        spinning = true;
        float sweep = sweepAngle();
        // Java's % keeps the sign, so current lies strictly between -360 and 360. Writing it back
        // keeps the angle from growing over many spins.
        float current = getRotation() % 360f;
        setRotation(current);
        // Rotation that puts the slice's middle under the pointer.
        float target = POINTER_ANGLE - (index * sweep + sweep / 2f);
        int rounds = Math.max(round, 0);
        float end;
        if (rotation == 1) {
            // Counter-clockwise case: delta is how far to turn back from current to target, kept
            // in [0, 360). From 0 with target 157.5 and 4 rounds, delta is 202.5 and end is
            // -1642.5, which is 157.5 modulo 360.
            float delta = ((current - target) % 360f + 360f) % 360f;
            end = current - rounds * 360f - delta;
        } else {
            // Clockwise case: from 0 with target 157.5 and 4 rounds, delta is 157.5 and end is
            // 1597.5.
            float delta = ((target - current) % 360f + 360f) % 360f;
            end = current + rounds * 360f + delta;
        }
        // 600 ms plus 700 ms for each round, for example 3400 ms for 4 rounds.
        long duration = 600L + 700L * rounds;
        animate().rotation(end).setDuration(duration)
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        // Folding the angle back into one turn leaves the wheel looking the same,
                        // so the next spin starts from a small value.
                        setRotation(getRotation() % 360f);
                        spinning = false;
                        if (listener != null) {
                            // index is the value captured when spin was called.
                            listener.LuckyRoundItemSelected(index);
                        }
                    }
                }).start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false ignores the whole gesture, so no tap can start a spin here.
        if (!touchEnabled || spinning || items.isEmpty()) {
            return false;
        }
        // A tap spins to a slice picked at random.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            // A tap always eases in and turns clockwise.
            rotateTo(new Random().nextInt(items.size()), true, 0);
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
