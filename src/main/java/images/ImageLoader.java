package images;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Glide loads that are skipped once the screen they belong to is finishing or destroyed. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** False for a null context and for an activity that is finishing or destroyed. */
    public static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Loads url into imageView while the context is usable; a null view or url is skipped. */
    public static void load(Context context, ImageView imageView, String url) {
        if (canLoad(context) && imageView != null && url != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
