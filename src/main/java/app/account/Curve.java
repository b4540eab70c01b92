/*
 * Abstract base for curves evaluated at a double position x, together with a static factory that
 * picks the concrete curve from the requested order and the number of samples. Subclasses supply
 * evaluation, derivatives, bounds, sampling and the other abstract hooks. The base supplies the
 * view translation and empty lifecycle callbacks that subclasses may override.
 */
package app.account;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import imaging.DebugConfig;

import java.util.concurrent.TimeUnit;

import timing.Duration;
import motion.CurveHost;

import curves.ConstantCurve;
import curves.MonotoneCurve;
import curves.NaturalCurve;

public abstract class Curve implements CurveHost {
    /**
     * Order 0 gives a MonotoneCurve, order 2 a ConstantCurve and any other order a NaturalCurve. A
     * single sample forces order 2, so createCurve(0, {0.5}, {{1, 2}}) returns a ConstantCurve
     * with value 0.5 instead of a MonotoneCurve. Whenever the resulting order is not 0, ys needs
     * at least one row, because ys[0] is read.
     */
    public static Curve createCurve(int order, double[] xs, double[][] ys) {
        if (xs.length == 1) {
            order = 2;
        }
        if (order != 0) {
            int index = 0;
            if (order != 2) {
                NaturalCurve naturalCurve = new NaturalCurve();
                // The tangents array is sized to the number of columns in each sample row, not to
                // the number of samples.
                naturalCurve.tangents = new double[ys[0].length];
                naturalCurve.xs = xs;
                naturalCurve.ys = ys;
                if (ys[0].length <= 2) {
                    return naturalCurve;
                }
                double previous = 0.0;
                while (index < xs.length) {
                    double current = ys[index][0];
                    if (index > 0) {
                        double delta = current - previous;
                        Math.hypot(delta, delta);
                    }
                    index++;
                    previous = current;
                }
                return naturalCurve;
            }
            // Only the first sample is kept: its x becomes value and its row becomes values.
            double start = xs[0];
            double[] values = ys[0];
            ConstantCurve constantCurve = new ConstantCurve();
            constantCurve.value = start;
            constantCurve.values = values;
            return constantCurve;
        }
        return new MonotoneCurve(xs, ys);
    }

    public abstract void applyTypeface(Typeface typeface, boolean enabled);

    public abstract Rect getBounds();

    public abstract double getValue(double x);

    public abstract double getDerivative(double x);

    public abstract void fillDerivative(double x, double[] out);

    public abstract void fillFloatPoint(double x, float[] out);

    public abstract void fillPoint(double x, double[] out);

    public abstract double[] getSamplePoints();

    public abstract void handleErrors(Throwable first, Throwable second);

    public abstract void setOrder(int order);

    public abstract Duration toDuration(TimeUnit timeUnit);

    @Override
    public float getViewTranslation(ViewGroup viewGroup, View view) {
        return view.getTranslationX();
    }

    public void onReset() {
    }

    /**
     * True for every subclass except those that are also SvgModule instances.
     */
    public boolean isNonSvg() {
        return !(this instanceof SvgModule);
    }

    public void onRelease() {
    }

    public void onInit(Context context, Glide glide, DebugConfig debugConfig) {
    }

    public void onFabAttached(FloatingActionButton floatingActionButton) {
    }
}
