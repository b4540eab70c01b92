package svg;

import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * Shared loader for SVG images (category icons). Its caller sets requestBuilder (a PictureDrawable
 * request with its listener) before each load.
 */
public class SvgLoader {
    public static SvgLoader instance;
    public RequestBuilder<PictureDrawable> requestBuilder;

    public void load(Uri uri, ImageView imageView) {
        requestBuilder.load(uri).into(imageView);
    }
}
