/*
 * WebView result callback that casts the received value to String in every kind and keeps nothing.
 * A non-String value therefore throws ClassCastException, while null passes.
 */
package app.easypay;

import android.webkit.ValueCallback;

public final class IndexedValueCallback implements ValueCallback {
    public final int kind;

    public IndexedValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(Object value) {
        // Kinds 0 to 4 and the default all behave the same.
        switch (this.kind) {
            case 0:
                String cats = (String) value;
                break;
            case 1:
                String val = (String) value;
                break;
            case 2:
                String sms = (String) value;
                break;
            case 3:
                String opt = (String) value;
                break;
            case 4:
                String single = (String) value;
                break;
            default:
                String obj = (String) value;
                break;
        }
    }
}
