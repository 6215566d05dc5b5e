package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.utils.CommonUtils;

import d.c.a.b.p;
import d.d.a.b_2;
import d.d.a.h_2;
import d.d.a.m.o.j_2;
import d.d.a.m.q.d.k_2;
import d.d.a.m.q.d.z;
import d.d.a.q.f_2;

import java.io.File;

/**
 * Static loading helpers. Each returns after logging when given null, but an empty string still
 * goes through.
 */
public class ImageLoader {
    public static void loadFile(Context context, File file, ImageView iv) {
        if (file == null) {
            p.b("glideManager", "图片地址为null");
            return;
        }
        // File paths get no base-URL prefix. img_default is the placeholder.
        f_2 options = new f_2().a(R.drawable.img_default).a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(file);
        requestBuilder.a(options).a(iv);
    }

    public static void loadUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            p.b("glideManager", "图片地址为null");
            return;
        }
        // contains, not startsWith: any string holding "http:" or "https:" anywhere is used
        // unchanged. Anything else is treated as relative, so "a.jpg" becomes getBaseUrl() +
        // "/campus/image/a.jpg".
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        f_2 options = new f_2().a(R.drawable.img_default).a(j_2.a);
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(Url);
        requestBuilder.a(options).a(iv);
    }

    public static void loadRoundedUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            p.b("glideManager", "图片地址为null");
            return;
        }
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        // Same as loadUrl plus c(R.drawable.img_default) and an extra option built from z(7).
        f_2 options = new f_2()
                .a(R.drawable.img_default)
                .c(R.drawable.img_default)
                .a(j_2.a);
        options = options.a(f_2.b(new z(7)));
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(Url);
        requestBuilder.a(options).a(iv);
    }

    public static void loadCircleUrl(Context context, String Url, ImageView iv) {
        if (Url == null) {
            p.b("glideManager", "图片地址为null");
            return;
        }
        if (!Url.contains("http:") && !Url.contains("https:")) {
            Url = CommonUtils.getBaseUrl() + "/campus/image/" + Url;
        }
        // Circle variant: user_default replaces img_default, and k_2 takes the place of z(7).
        f_2 options = new f_2()
                .a(R.drawable.user_default)
                .c(R.drawable.user_default)
                .a(j_2.a);
        options = options.a(f_2.b(new k_2()));
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(Url);
        requestBuilder.a(options).a(iv);
    }

    public static void loadCircleUri(Context context, Uri Url, ImageView iv) {
        if (Url == null) {
            p.b("glideManager", "图片地址为null");
            return;
        }
        // Takes a Uri, so no prefixing. It differs from loadCircleUrl by a(true) and by j_2.b
        // instead of j_2.a.
        f_2 options = new f_2()
                .a(R.drawable.user_default)
                .c(R.drawable.user_default)
                .a(true)
                .a(j_2.b);
        options = options.a(f_2.b(new k_2()));
        h_2<Drawable> requestBuilder = b_2.d(context).c();
        requestBuilder.a(Url);
        requestBuilder.a(options).a(iv);
    }
}
