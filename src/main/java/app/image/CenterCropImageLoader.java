/*
 * Image engine for the Matisse picker that loads every thumbnail, GIF and full image through Glide
 * into a center-cropped ImageView with full disk caching. Each call resets the view's scale type,
 * builds fresh options and a Drawable request, then starts the load. The resize and placeholder
 * arguments are not used, so sizing comes from the target view alone.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * All four ImageEngine overrides share one body. Change them together so every path behaves alike.
 */
public class CenterCropImageLoader implements ImageEngine {
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This must run before into, because Glide's into(ImageView) reads the view's scale type
        // and applies a center crop when the options carry no transformation of their own.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        // The returned builder is discarded, and the next line relies on load having set the model
        // on requestBuilder itself.
        requestBuilder.load(uri);
        requestBuilder.apply(options).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(uri);
        requestBuilder.apply(options).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resize, int placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(uri);
        requestBuilder.apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resize, int placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(uri);
        requestBuilder.apply(options).into(imageView);
    }
}
