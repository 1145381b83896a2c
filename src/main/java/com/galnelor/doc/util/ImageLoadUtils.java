package com.galnelor.doc.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnelor.doc.R;

import java.io.File;

public class ImageLoadUtils {

    /**
     * Loads url into imageView with Glide. A url without a scheme is relative to the base_url
     * resource, unless it is the path of an existing local file. placeholderRes (a drawable or a
     * colour resource, 0 for none) is shown while loading and on failure.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        Glide.with(context).load(fullUrl(context, url)).apply(options).into(imageView);
    }

    private static Object fullUrl(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        if (url.startsWith("/") && new File(url).exists()) {
            return new File(url);
        }
        String base = context.getString(R.string.base_url);
        String path = url.startsWith("/") ? url.substring(1) : url;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
