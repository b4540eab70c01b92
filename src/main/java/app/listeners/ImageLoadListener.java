package app.listeners;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import com.quanonix.games.PokerGameWebviewActivity;

import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;

/**
 * Glide listener of loader images; kind picks the screen. 0 (no-arg) SVG category icons: a
 * PictureDrawable needs a software layer to draw. 1 deposit logo loader: nothing more. 2 poker
 * game, 4 sports / game tab, 5 Aviator tab: once the loader GIF shows, the loading progress
 * starts counting (the timer is cancelled when the page has loaded). Glide still sets the image
 * itself (false is returned).
 */
public final class ImageLoadListener implements RequestListener {
    public final int kind;
    public final Object target;

    public ImageLoadListener() {
        this.kind = 0;
        this.target = null;
    }

    public ImageLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (this.kind == 0 && target instanceof ImageViewTarget) {
            ((ImageViewTarget) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                if (target instanceof ImageViewTarget) {
                    ((ImageViewTarget) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                return false;
            case 2:
                ((PokerGameWebviewActivity) this.target).countDownTimer.start();
                return false;
            case 4:
                ((GameWebviewFragment) this.target).retryTimer.start();
                return false;
            case 5:
                ((AviatorFragment) this.target).countDownTimer.start();
                return false;
            default:
                return false;
        }
    }
}
