/*
 * Collects listeners, options and a click listener through overridden setter methods, each kept in
 * its own field, and hands them to a new NativeAdImpl when X0 is called, along with the
 * constructor's context, ad unit id, option objects and client info. Setters must run before X0 to
 * take effect, and any field never set is passed on as null. Custom template listeners are held in
 * two maps keyed by template id.
 */
package ads.nativead.builder;

import android.content.Context;
import android.text.TextUtils;

import client.ClientInfo;
import androidx.collection.SimpleArrayMap;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.mp;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.wk;
import listeners.CustomClickListener;

public final class AdLoaderBuilder extends ml {
    /**
     * Keyed by the same template ids as customTemplateListeners, because p3 always writes both
     * maps in one call.
     */
    public final SimpleArrayMap customTemplateClickListeners;

    public final SimpleArrayMap customTemplateListeners;

    public final Context context;

    public final String adUnitId;

    public final ns nativeAdOptions;

    public final c6_2 videoOptions;

    public jo contentAdListener;

    public cm publisherAdListener;

    public final ClientInfo clientInfo;

    public hp adListenerHolder;

    public jp contentAdLoader;

    public fl nativeAdListener;

    public CustomClickListener customClickListener;

    public sp appInstallAdListener;

    public qp requestOptions;

    public wk adOptions;

    /**
     * Both maps start empty here, so X0 passes non-null maps even when p3 was never called.
     */
    public AdLoaderBuilder(Context context, String adUnitId, ns nativeAdOptions, c6_2 videoOptions, ClientInfo clientInfo) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAdOptions = nativeAdOptions;
        this.videoOptions = videoOptions;
        customTemplateListeners = new SimpleArrayMap();
        customTemplateClickListeners = new SimpleArrayMap();
        this.clientInfo = clientInfo;
    }

    @Override
    public final void E3(qp requestOptions, wk adOptions) {
        this.requestOptions = requestOptions;
        this.adOptions = adOptions;
    }

    // Builds the loader from the collected listeners and options.
    @Override
    public final il X0() {
        // The two template maps are passed as the builder's own instances, not as copies made
        // here.
        return new NativeAdImpl(context, adUnitId, nativeAdOptions, videoOptions,  nativeAdListener, adListenerHolder, appInstallAdListener, contentAdLoader, customTemplateListeners, customTemplateClickListeners, contentAdListener, publisherAdListener, clientInfo, requestOptions, adOptions, customClickListener);
    }

    @Override
    public final void Y0(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    @Override
    public final void f2(hp adListenerHolder) {
        this.adListenerHolder = adListenerHolder;
    }

    @Override
    public final void f3(jp contentAdLoader) {
        this.contentAdLoader = contentAdLoader;
    }

    @Override
    public final void h3(sp appInstallAdListener) {
        this.appInstallAdListener = appInstallAdListener;
    }

    @Override
    public final void p3(String templateId, op customTemplateListener, mp customTemplateClickListener) {
        // TextUtils.isEmpty is true for both null and "", so either id rejects the call before any
        // map is touched.
        if (TextUtils.isEmpty(templateId)) {
            throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
        } else {
            // A repeated template id overwrites the earlier listeners in both maps, and null
            // listeners are stored as values unchanged.
            customTemplateListeners.put(templateId, customTemplateListener);
            customTemplateClickListeners.put(templateId, customTemplateClickListener);
        }
    }

    @Override
    public final void t0(cm publisherAdListener) {
        this.publisherAdListener = publisherAdListener;
    }

    @Override
    public final void t1(jo contentAdListener) {
        this.contentAdListener = contentAdListener;
    }

    @Override
    public final void w0(fl nativeAdListener) {
        // As with the other single-value setters, a later call replaces the earlier listener, and
        // only the value held when X0 runs reaches the loader.
        this.nativeAdListener = nativeAdListener;
    }
}
