/*
 * WebView result callback holding a target and a kind. In every kind the value is only cast to
 * String, so a non-String value throws ClassCastException, null passes, and nothing is stored.
 */
package app.easypay;

import android.webkit.ValueCallback;

public final class ValueCallbackAdapter implements ValueCallback {
    public final int kind;
    public final Object target;

    public ValueCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Kinds 0 to 3 and the default share identical behaviour.
        switch (this.kind) {
            case 0:
                String upi = (String) value;
                break;
            case 1:
                String cat = (String) value;
                break;
            case 2:
                String val = (String) value;
                break;
            case 3:
                String single = (String) value;
                break;
            default:
                String result = (String) value;
                break;
        }
    }
}
