/*
 * Text-change listener whose kind decides what happens after each edit. Kind 0 updates the browser
 * fragment depending on whether the text matches its Z or Y value. Kind 2 writes the escaped text
 * into the first matched web form field through a javascript: URL, and every other kind, including
 * 1, blanks that field. The target must be the class the kind expects, or the cast throws
 * ClassCastException.
 */
package app.easypay;

import android.text.Editable;
import android.text.TextWatcher;

import easypay.actions.EasypayBrowserFragment;

import stringbuild.StringBuilderUtil;
import textutil.StringHelper;

public final class FieldTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public FieldTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                Object object = target;
                String editableToString = editable.toString();
                EasypayBrowserFragment easypayBrowserFragment = (EasypayBrowserFragment) object;
                // Z is compared before Y, so if both hold the same text the Z branch wins. Text
                // matching neither is passed to F with true.
                if (editableToString.equals(easypayBrowserFragment.Z)) {
                    easypayBrowserFragment.D(false);
                    easypayBrowserFragment.F(easypayBrowserFragment.Z, false);
                    return;
                } else if (editable.toString().equals(easypayBrowserFragment.Y)) {
                    easypayBrowserFragment.D(easypayBrowserFragment.K);
                    return;
                } else {
                    easypayBrowserFragment.D(true);
                    easypayBrowserFragment.F(editable.toString(), true);
                    return;
                }
            case 2:
                // Escaping keeps quotes, backslashes or line breaks in the typed text from ending
                // the single-quoted JavaScript string early.
                String fieldValue = escapeForJs(editable.toString());
                WebFormBridge bridge = (WebFormBridge) target;
                // The final URL is "javascript:" + functionStart + fieldsScript + this assignment
                // + functionEnd. The assignment reads fields, which must be defined earlier in
                // that chain.
                String script = bridge.fieldsScript + "if(fields.length){fields[0].value='" + fieldValue + "';};";
                String url = StringHelper.newBuilder(StringHelper.concat("javascript:" + (String) bridge.jsFunctions.get("functionStart"), script))
                        .append((String) bridge.jsFunctions.get("functionEnd")).toString();
                bridge.webView.loadUrl(url);
                return;
            default:
                WebFormClearer webFormClearer = (WebFormClearer) target;
                String clearScript = StringBuilderUtil.appendAndBuild(new StringBuilder(), webFormClearer.fieldsScript, "if(fields.length){fields[0].value='';};");
                String clearUrl = StringHelper.newBuilder(StringHelper.concat("javascript:" + (String) webFormClearer.jsFunctions.get("functionStart"), clearScript))
                        .append((String) webFormClearer.jsFunctions.get("functionEnd")).toString();
                webFormClearer.webView.loadUrl(clearUrl);
                return;
        }
    }

    // Keeps the typed text inside a single-quoted JavaScript string literal.
    private static String escapeForJs(String text) {
        // Backslashes are doubled first so the backslashes added for quotes are not doubled again:
        // a'b becomes a\'b, and c\d becomes c\\d.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }
}
