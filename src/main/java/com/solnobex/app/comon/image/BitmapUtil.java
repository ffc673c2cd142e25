package com.solnobex.app.comon.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solnobex.app.comon.CornerTransform;

/**
 * Image loading through Glide. The url may be a web address or a local file path.
 */
public class BitmapUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the load fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void asTransformationImage(Context context, String url, ImageView imageView, CornerTransform transform, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).transform(transform).into(imageView);
    }

    /**
     * Cancels the load still running for the view, e.g. before a recycled row's image is set directly.
     */
    public static void clear(Context context, ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    /**
     * Paired with resumeRequests, e.g. while a list is dragged.
     */
    public static void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
