package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import d.d.a.b_2;
import d.d.a.h_2;
import d.d.a.m.o.j_2;
import d.d.a.q.f_2;
import d.m.a.d.a_2;

/**
 * All four a_2 overrides share one body. Change them together so every path behaves alike.
 */
public class CenterCropImageLoader implements a_2 {
    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Scale type is set on the view itself before the request, so every image loaded here is
        // center-cropped whichever overload is called.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f_2 options = new f_2().a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(uri);
        requestBuilder.a(options).a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f_2 options = new f_2().a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(uri);
        requestBuilder.a(options).a(imageView);
    }

    @Override
    public void a(Context context, int resize, int placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f_2 options = new f_2().a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(uri);
        requestBuilder.a(options).a(imageView);
    }

    @Override
    public void b(Context context, int resize, int placeholder, ImageView imageView, Uri uri) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        f_2 options = new f_2().a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(uri);
        requestBuilder.a(options).a(imageView);
    }
}
