package curves;

/**
 * Straight lines between the sample points; outside them the first or last segment goes on.
 * tangents is scratch space for one slope per value dimension.
 */
public final class NaturalCurve extends BaseCurve {
    public double[] tangents;

    @Override
    public void fillPoint(double x, double[] out) {
        if (xs.length == 1) {
            System.arraycopy(ys[0], 0, out, 0, out.length);
            return;
        }
        int i = segment(x);
        double t = (x - xs[i]) / (xs[i + 1] - xs[i]);
        for (int d = 0; d < out.length; d++) {
            out[d] = ys[i][d] + t * (ys[i + 1][d] - ys[i][d]);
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
        for (int d = 0; d < out.length; d++) {
            tangents[d] = (ys[i + 1][d] - ys[i][d]) / h;
            out[d] = tangents[d];
        }
    }
}
