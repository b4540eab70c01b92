/*
 * All the work happens in the constructor: for each value dimension it computes the secant slopes,
 * sets starting tangents and then limits them, storing the result in tangents. fillPoint and
 * fillDerivative only locate the segment with segment and evaluate the cubic there. xs has to
 * ascend with no repeated point, since every segment divides by xs[i + 1] - xs[i].
 */
package curves;

/**
 * A cubic curve through the sample points that never overshoots them: between two points it
 * rises or falls only as they do (monotone Hermite spline, tangents limited as Fritsch and Carlson
 * give).
 */
public final class MonotoneCurve extends BaseCurve {
    public final double[][] tangents;

    public MonotoneCurve(double[] xs, double[][] ys) {
        this.xs = xs;
        this.ys = ys;
        int n = xs.length;
        int dims = ys[0].length;
        tangents = new double[n][dims];
        for (int d = 0; d < dims; d++) {
            // One secant slope per segment; for the points (0,0), (1,2), (3,2) they are 2 and 0.
            double[] slopes = new double[Math.max(n - 1, 0)];
            for (int i = 0; i < n - 1; i++) {
                slopes[i] = (ys[i + 1][d] - ys[i][d]) / (xs[i + 1] - xs[i]);
            }
            for (int i = 0; i < n; i++) {
                if (n == 1) {
                    tangents[i][d] = 0.0;
                } else if (i == 0) {
                    tangents[i][d] = slopes[0];
                } else if (i == n - 1) {
                    tangents[i][d] = slopes[n - 2];
                } else if (slopes[i - 1] * slopes[i] <= 0.0) {
                    tangents[i][d] = 0.0;
                } else {
                    // Otherwise the tangent is the mean of the two slopes; for example, slopes 2
                    // and 4 give 3.
                    tangents[i][d] = (slopes[i - 1] + slopes[i]) / 2.0;
                }
            }
            for (int i = 0; i < n - 1; i++) {
                // A flat segment forces both of its end tangents to 0, which keeps the curve level
                // between equal values.
                if (slopes[i] == 0.0) {
                    tangents[i][d] = 0.0;
                    tangents[i + 1][d] = 0.0;
                    continue;
                }
                double a = tangents[i][d] / slopes[i];
                double b = tangents[i + 1][d] / slopes[i];
                double s = a * a + b * b;
                // When a² + b² exceeds 9, both tangents are scaled by tau = 3 / sqrt(s) so the
                // pair lands on radius 3. For example, a = b = 3 gives s = 18 and tau ≈ 0.707,
                // making both tangents about 2.12 times the slope.
                if (s > 9.0) {
                    double tau = 3.0 / Math.sqrt(s);
                    tangents[i][d] = tau * a * slopes[i];
                    tangents[i + 1][d] = tau * b * slopes[i];
                }
            }
        }
    }

    @Override
    public void fillPoint(double x, double[] out) {
        // With a single point there is no segment to interpolate, so that point's values are
        // copied as they are.
        if (xs.length == 1) {
            System.arraycopy(ys[0], 0, out, 0, out.length);
            return;
        }
        int i = segment(x);
        double h = xs[i + 1] - xs[i];
        // t is 0 at xs[i] and 1 at xs[i + 1]; because segment clamps, x outside the points gives t
        // below 0 or above 1, and the end cubic carries on.
        double t = (x - xs[i]) / h;
        double t2 = t * t;
        double t3 = t2 * t;
        for (int d = 0; d < out.length; d++) {
            // Hermite basis: at t = 0 only the first weight is 1, giving ys[i], and at t = 1 only
            // the third is 1, giving ys[i + 1]. The tangents are multiplied by h because t is
            // normalised.
            out[d] = (2 * t3 - 3 * t2 + 1) * ys[i][d] + (t3 - 2 * t2 + t) * h * tangents[i][d]
                    + (-2 * t3 + 3 * t2) * ys[i + 1][d] + (t3 - t2) * h * tangents[i + 1][d];
        }
    }

    @Override
    public void fillDerivative(double x, double[] out) {
        if (xs.length == 1) {
            java.util.Arrays.fill(out, 0.0);
            return;
        }
        int i = segment(x);
        double h = xs[i + 1] - xs[i];
        double t = (x - xs[i]) / h;
        double t2 = t * t;
        for (int d = 0; d < out.length; d++) {
            // This is the same polynomial differentiated by x: the value terms are divided by h,
            // while the h on the tangent terms cancels.
            out[d] = ((6 * t2 - 6 * t) * ys[i][d] + (-6 * t2 + 6 * t) * ys[i + 1][d]) / h
                    + (3 * t2 - 4 * t + 1) * tangents[i][d] + (3 * t2 - 2 * t) * tangents[i + 1][d];
        }
    }
}
