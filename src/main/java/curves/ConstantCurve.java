/*
 * Ignores x everywhere: values answers each value query, and value is the one sample point
 * reported.
 */
package curves;

/**
 * A curve with one point: the same values everywhere, slope 0.
 */
public final class ConstantCurve extends BaseCurve {
    public double value;
    public double[] values;

    @Override
    public double getValue(double x) {
        return values[0];
    }

    @Override
    public double getDerivative(double x) {
        return 0.0;
    }

    @Override
    public void fillPoint(double x, double[] out) {
        // Copies only the shorter length; for example, values of length 3 into out of length 2
        // copies two, and any extra out slots keep their old contents.
        System.arraycopy(values, 0, out, 0, Math.min(values.length, out.length));
    }

    @Override
    public void fillDerivative(double x, double[] out) {
        java.util.Arrays.fill(out, 0.0);
    }

    @Override
    public double[] getSamplePoints() {
        return new double[] {value};
    }
}
