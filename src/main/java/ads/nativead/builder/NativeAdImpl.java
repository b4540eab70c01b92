/*
 * Holds the sixteen values handed to its constructor in public final fields, one per argument, and
 * has no other code of its own, so whatever reads these fields relies on them matching the
 * constructor's arguments.
 */
package ads.nativead.builder;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import client.ClientInfo;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.hp;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.qp;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.wk;
import listeners.CustomClickListener;

/**
 * The native ad loader an AdLoaderBuilder builds: everything the builder collected, as it was at
 * build time (unset listeners are null).
 */
public final class NativeAdImpl extends il {
    public final Context context;
    public final String adUnitId;
    public final ns nativeAdOptions;
    public final c6_2 videoOptions;
    public final fl nativeAdListener;
    public final hp adListenerHolder;
    public final sp appInstallAdListener;
    public final jp contentAdLoader;
    /**
     * The constructor stores the map reference it is given, not a copy, so later changes the
     * caller makes to that map are visible through this field.
     */
    public final SimpleArrayMap customTemplateListeners;
    public final SimpleArrayMap customTemplateClickListeners;
    public final jo contentAdListener;
    public final cm publisherAdListener;
    public final ClientInfo clientInfo;
    public final qp requestOptions;
    public final wk adOptions;
    public final CustomClickListener customClickListener;

    /**
     * Arguments are stored positionally into the field of the same position; two of them are raw
     * SimpleArrayMap values, so swapping customTemplateListeners and customTemplateClickListeners
     * at a call site still compiles but mixes them up. No argument is checked for null, so a null
     * passes straight into its field.
     */
    public NativeAdImpl(Context context, String adUnitId, ns nativeAdOptions, c6_2 videoOptions, fl nativeAdListener,
            hp adListenerHolder, sp appInstallAdListener, jp contentAdLoader, SimpleArrayMap customTemplateListeners,
            SimpleArrayMap customTemplateClickListeners, jo contentAdListener, cm publisherAdListener,
            ClientInfo clientInfo, qp requestOptions, wk adOptions, CustomClickListener customClickListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAdOptions = nativeAdOptions;
        this.videoOptions = videoOptions;
        this.nativeAdListener = nativeAdListener;
        this.adListenerHolder = adListenerHolder;
        this.appInstallAdListener = appInstallAdListener;
        this.contentAdLoader = contentAdLoader;
        this.customTemplateListeners = customTemplateListeners;
        this.customTemplateClickListeners = customTemplateClickListeners;
        this.contentAdListener = contentAdListener;
        this.publisherAdListener = publisherAdListener;
        this.clientInfo = clientInfo;
        this.requestOptions = requestOptions;
        this.adOptions = adOptions;
        this.customClickListener = customClickListener;
    }
}
