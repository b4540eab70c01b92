package curves;

import android.graphics.Rect;
import android.graphics.Typeface;

import app.account.Curve;
import timing.Duration;

import java.util.concurrent.TimeUnit;

/**
 * What the curves share: sample points xs, a row of values per point in ys, and plain answers to
 * the Curve members that are not about the curve (no bounds, no typeface, no errors kept).
 */
public abstract class BaseCurve extends Curve {
    public double[] xs;
    public double[][] ys;
    public int order;

    @Override
    public void applyTypeface(Typeface typeface, boolean enabled) {
    }

    @Override
    public Rect getBounds() {
        return new Rect();
    }

    @Override
    public double getValue(double x) {
        double[] out = new double[ys[0].length];
        fillPoint(x, out);
        return out[0];
    }

    @Override
    public double getDerivative(double x) {
        double[] out = new double[ys[0].length];
        fillDerivative(x, out);
        return out[0];
    }

    @Override
    public void fillFloatPoint(double x, float[] out) {
        double[] values = new double[out.length];
        fillPoint(x, values);
        for (int i = 0; i < out.length; i++) {
            out[i] = (float) values[i];
        }
    }

    @Override
    public double[] getSamplePoints() {
        return xs;
    }

    @Override
    public void handleErrors(Throwable first, Throwable second) {
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    /** The span of the sample points, in whole units (the points are taken as milliseconds). */
    @Override
    public Duration toDuration(TimeUnit timeUnit) {
        long span = xs == null || xs.length == 0 ? 0L : (long) (xs[xs.length - 1] - xs[0]);
        return new Duration(timeUnit.convert(span, TimeUnit.MILLISECONDS), timeUnit);
    }

    /** The index i of the segment xs[i]..xs[i + 1] that holds x, clamped to the first and last one. */
    protected final int segment(double x) {
        int last = xs.length - 2;
        for (int i = 0; i < last; i++) {
            if (x < xs[i + 1]) {
                return i;
            }
        }
        return Math.max(last, 0);
    }
}
