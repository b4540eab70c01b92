// Stand-in for Google Mobile Ads' controller of an ad shown in its own WebView (play-services-ads, not
// served): only the members the bundled copies call.
package ads.nativead.builder;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.zzcj;

public class AdViewController {
    public final Context context;
    /** The view the ad is shown in. */
    public final View adView;
    private final String adBaseUrl;
    /** The publisher's ad listener; null when none was set. */
    public AdListener adListener;
    /** Adds click data to an ad's click URL; null when none was set. */
    public UriProcessor uriProcessor;

    public AdViewController(Context context, View adView, String adBaseUrl) {
        this.context = context;
        this.adView = adView;
        this.adBaseUrl = adBaseUrl;
    }

    /** URLs under this one are the ad page itself and load in its WebView. */
    public String getAdBaseUrl() {
        return adBaseUrl;
    }

    /** Sets the ad view's height in pixels (0 hides it), its width filling the parent. */
    public void setAdHeight(int height) {
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** The ad listener as the SDK calls it across its binder. */
    public interface AdListener {
        /** onAdFailedToLoad(errorCode): 0 internal error, 3 no fill. */
        void L(int errorCode) throws RemoteException;

        /** onAdClicked. */
        void U() throws RemoteException;

        /** onAdLoaded (the ad page reported the height it needs). */
        void Z() throws RemoteException;
    }

    public interface UriProcessor {
        Uri a(Uri uri, Context context, View view, Activity activity) throws zzcj;
    }
}
