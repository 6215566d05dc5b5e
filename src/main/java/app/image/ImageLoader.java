/*
 * Static helpers that start Glide loads into an ImageView, each with its own defaults: plain,
 * rounded-corner and circle-cropped loads from a string, a plain load from a File, and an uncached
 * circle load from a Uri. Every method logs an error and returns early on a null source, so Glide
 * is never called in that case. String sources without an http: or https: scheme are resolved
 * against CommonUtils.getBaseUrl() plus /campus/image/.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.utils.CommonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageLoader {
    /**
     * Loads a local file as it is, with no placeholder while it decodes.
     */
    public static void loadFile(Context context, File file, ImageView iv) {
        if (file == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }
        // File paths get no base-URL prefix. img_default is shown on error.
        RequestOptions options = new RequestOptions().error(R.drawable.img_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        // The return value of load is ignored, and apply and into below act on requestBuilder,
        // relying on load having set the file as its model.
        requestBuilder.load(file);
        requestBuilder.apply(options).into(iv);
    }

    public static void loadUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }
        // The check uses contains, not startsWith, so any value with http: or https: anywhere in
        // it is used unchanged; otherwise a bare name such as a.png becomes getBaseUrl() +
        // /campus/image/a.png.
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        RequestOptions options = new RequestOptions().error(R.drawable.img_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(Url);
        requestBuilder.apply(options).into(iv);
    }

    public static void loadRoundedUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        // Same as loadUrl plus placeholder(R.drawable.img_default) and an extra option built from RoundedCorners(7).
        RequestOptions options = new RequestOptions()
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // apply merges the bitmap transformation into options, so the 7-pixel corner rounding runs
        // on the decoded bitmap while the earlier settings stay in place.
        options = options.apply(RequestOptions.bitmapTransform(new RoundedCorners(7)));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(Url);
        requestBuilder.apply(options).into(iv);
    }

    /**
     * Circle-cropped load for round icons, resolving the string the same way as loadUrl.
     */
    public static void loadCircleUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        // Circle variant: user_default replaces img_default, and CircleCrop takes the place of RoundedCorners(7).
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_default)
                .placeholder(R.drawable.user_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // CircleCrop crops the bitmap to the largest centered circle, so a 200×100 image shows its
        // middle 100×100 region as a disc.
        options = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(Url);
        requestBuilder.apply(options).into(iv);
    }

    /**
     * Neither cache is used, so every call fetches and decodes the Uri afresh and never serves an
     * earlier copy of the image stored at the same Uri.
     */
    public static void loadCircleUri(Context context, Uri Url, ImageView iv) {
        if (Url == null) {
            LogUtils.e("glideManager", "图片地址为null");
            return;
        }
        // Takes a Uri, so no prefixing. It differs from loadCircleUrl by skipMemoryCache(true) and by
        // DiskCacheStrategy.NONE instead of DiskCacheStrategy.ALL.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.user_default)
                .placeholder(R.drawable.user_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        options = options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(Url);
        requestBuilder.apply(options).into(iv);
    }
}
