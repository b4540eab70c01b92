/*
 * Handles the game-URL response for GameWebviewFragment. Each handler first dismisses the host's
 * loader. Apart from a non-2xx response reaching onSuccess, which stops there, each path then sets
 * the fragment's url and calls loadPage, so the WebView is set up even when no usable address came
 * back.
 */
package app.fragments;

import android.content.Context;

import app.api.ResponseCallback;
import app.callbacks.BooleanDefaults;
import app.callbacks.StringIds;
import app.parse.ErrorResponseParser;

import com.quanonix.games.model.AIOErrorResponse;
import com.quanonix.games.model.PokerGameUrlResponse;
import com.quanonix.games.util.AppApplication;

import retrofit2.Call;
import retrofit2.Response;

public final class ReferCallback extends ResponseCallback {
    public final GameWebviewFragment fragment;

    public ReferCallback(GameWebviewFragment f, Context c) {
        super(c, 0);
        this.fragment = f;
    }

    @Override
    public final void onSuccess(final Response response) {
        GameWebviewFragment f = fragment;
        GameWebviewFragment.refreshHostActivity(f);
        if ((response.isSuccessful())) {
            PokerGameUrlResponse resp = (PokerGameUrlResponse) response.body();
            if (null != resp) {
                // A non-empty URL takes precedence; betby data is used only when the URL is
                // missing or empty.
                if (resp.getUrl() != null && !resp.getUrl().isEmpty())
                {
                    f.url = resp.getUrl();
                    f.loadPage();
                }
                else if(resp.getBetbyResponse()!=null){
                    // load betby page
                    if (BooleanDefaults.defaultFlag ) {
                        // The local renderer page depends on BooleanDefaults.defaultFlag, the same
                        // flag that turns on WebView debugging.
                        f.url="file:///android_asset/btrenderer.html";
                    } else {
                        f.url = "file:///android_asset/btrendererprod.html";
                    }
                    f.loadPage();
                    // The full response is kept in a static AppApplication field, set after
                    // loadPage has started the load.
                    AppApplication.pokerGameUrlResponse =resp;

                }
                else {
                    f.url = "";
                    f.loadPage();
                    AppApplication.showShortToast(f.context, "URL is Null or Empty");
                }
            } else {
                f.url = "";
                f.loadPage();
                AppApplication.showShortToast(f.context, f.context.getResources().getString(StringIds.something_went_wromg));
            }
        }
    }

    @Override
    public final void onUnsuccessful(final Response response) {
        GameWebviewFragment f = fragment;
        GameWebviewFragment.refreshHostActivity(f);
        f.url = "";
        f.loadPage();
        // For HTTP 403 this restriction toast is shown in addition to the message toast below.
        if (null != response  && response.code() == 403) {
            AppApplication.showShortToast(f.context, "State Restriction, Please contact support");
        }
        String msg = "";
        {
            final AIOErrorResponse resp = ErrorResponseParser.parseError(response);
            // Falls back to the server_not_responding string when the error body cannot be parsed
            // into an AIOErrorResponse.
            msg = ((null != resp) ? resp.getmMessage() : f.getResources().getString(StringIds.server_not_responding));
        }
        AppApplication.showShortToast(f.context, msg);
    }

    @Override
    public final void onFailure(final Call call, final Throwable t) {
        GameWebviewFragment f = fragment;
        GameWebviewFragment.refreshHostActivity(f);
        f.url = "";
        f.loadPage();
        // The error itself is not shown, only a fixed message.
        AppApplication.showShortToast(f.context, f.context.getResources().getString(StringIds.server_not_responding_title));
    }
}
