// Stand-in for a UI-thread task of the same outside in-app-browser SDK as browser.RedirectHandler
// (neither in the first commit nor served). Kind 6, given the browser's web-view client: the page
// has moved off the URL the browser was opened for, so the browser's activity is closed and the
// user is back in the app.
package wd;

import android.app.Activity;

import ads.nativead.builder.MultiPageWebViewClient;
import browser.RedirectHandler;

public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            RedirectHandler handler = (RedirectHandler) ((MultiPageWebViewClient) target).target;
            ((Activity) handler.activity).finish();
        }
    }
}
