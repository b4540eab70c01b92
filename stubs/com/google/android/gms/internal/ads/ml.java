// Stand-in for Google Mobile Ads (play-services-ads, not served): only the members the bundled
// copies call.
package com.google.android.gms.internal.ads;

import listeners.CustomClickListener;

/** Builder of a native ad loader: listeners and options are set one by one, X0() builds it. */
public abstract class ml {
    public abstract void E3(qp requestOptions, wk adOptions);

    public abstract il X0();

    public abstract void Y0(CustomClickListener customClickListener);

    public abstract void f2(hp adListenerHolder);

    public abstract void f3(jp contentAdLoader);

    public abstract void h3(sp appInstallAdListener);

    public abstract void p3(String templateId, op customTemplateListener, mp customTemplateClickListener);

    public abstract void t0(cm publisherAdListener);

    public abstract void t1(jo contentAdListener);

    public abstract void w0(fl nativeAdListener);
}
