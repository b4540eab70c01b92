/*
 * Container view that stacks the wheel, an optional centre image and a fixed pointer. init builds
 * a VumePieView, copies the styled attributes into its public fields and then adds it. It adds a
 * 64 dp centre image only when the layout gives one. The setters pass data, round count, touch
 * flag and listener straight to pieView, so all spin state lives in the wheel. dispatchDraw paints
 * the pointer after the children, so it always sits on top of the turning wheel.
 */
package com.quanonix.games.SpinningLuckyWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.callbacks.LuckyWheelAttrs;

import java.util.List;

import wheel.PromotionItem;

/**
 * Lucky wheel of the lobby: the wheel (pieView), an optional centre image and a pointer at the
 * top. Look comes from the lkw* layout attributes (LuckyWheelAttrs.LuckyWheelView).
 */
public class VumeLuckyWheelView extends FrameLayout {

    /** Told which slice the wheel stopped on. */
    public interface LuckyRoundItemSelectedListener {
        /**
         * index points into the list last passed to setData.
         */
        void LuckyRoundItemSelected(int index);
    }

    public VumePieView pieView;
    public ImageView centerImage;
    public Drawable cursor;
    /**
     * Reused on every frame to fill the triangle pointer.
     */
    public final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VumeLuckyWheelView(Context context) {
        super(context);
        init(context, null);
    }

    public VumeLuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both constructors call this. With no attributes, pieView keeps its own defaults and there is
     * no cursor and no centre image.
     */
    public final void init(Context context, AttributeSet attrs) {
        // ViewGroups skip their own drawing by default, and clearing the flag lets this view draw.
        setWillNotDraw(false);
        pieView = new VumePieView(context);
        Drawable center = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, LuckyWheelAttrs.LuckyWheelView);
            // Only the background has a fixed fallback of transparent. Every other attribute falls
            // back to the value pieView already holds.
            pieView.backgroundColor = a.getColor(LuckyWheelAttrs.LuckyWheelView_lkwBackgroundColor, Color.TRANSPARENT);
            pieView.edgeColor = a.getColor(LuckyWheelAttrs.LuckyWheelView_lkwEdgeColor, pieView.edgeColor);
            pieView.edgeWidth = a.getDimension(LuckyWheelAttrs.LuckyWheelView_lkwEdgeWidth, pieView.edgeWidth);
            pieView.textColor = a.getColor(LuckyWheelAttrs.LuckyWheelView_lkwTopTextColor, pieView.textColor);
            pieView.textSize = a.getDimension(LuckyWheelAttrs.LuckyWheelView_lkwTopTextSize, pieView.textSize);
            pieView.secondaryTextSize = a.getDimension(LuckyWheelAttrs.LuckyWheelView_lkwSecondaryTextSize, pieView.secondaryTextSize);
            pieView.textPadding = a.getDimension(LuckyWheelAttrs.LuckyWheelView_lkwTopTextPadding, pieView.textPadding);
            cursor = a.getDrawable(LuckyWheelAttrs.LuckyWheelView_lkwCursor);
            center = a.getDrawable(LuckyWheelAttrs.LuckyWheelView_lkwCenterImage);
            // Recycling must come after the last read from the array.
            a.recycle();
        }
        addView(pieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (center != null) {
            centerImage = new ImageView(context);
            centerImage.setImageDrawable(center);
            // 64 dp converted to pixels, for example 128 px at density 2.0.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            addView(centerImage, new LayoutParams(size, size, Gravity.CENTER));
        }
    }

    public void setData(List<PromotionItem> data) {
        pieView.setData(data);
    }

    public void setRound(int round) {
        pieView.setRound(round);
    }

    public void setTouchEnabled(boolean enabled) {
        pieView.touchEnabled = enabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        pieView.listener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer stays still above the turning wheel, at the top centre.
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        // The pointer is one twelfth of the shorter side, for example 40 px in a 600 by 480 view.
        float size = Math.min(getWidth(), getHeight()) / 12f;
        if (cursor != null) {
            // A cursor drawable replaces the triangle. It is centred across the width, starts at
            // the top padding and is 1.5 times as tall as it is wide.
            cursor.setBounds((int) (cx - size / 2), (int) top, (int) (cx + size / 2), (int) (top + size * 1.5f));
            cursor.draw(canvas);
            return;
        }
        pointerPaint.setStyle(Paint.Style.FILL);
        // The drawn triangle takes the wheel's edge colour and points down into the wheel.
        pointerPaint.setColor(pieView.edgeColor);
        Path pointer = new Path();
        pointer.moveTo(cx - size / 2, top);
        pointer.lineTo(cx + size / 2, top);
        pointer.lineTo(cx, top + size);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
