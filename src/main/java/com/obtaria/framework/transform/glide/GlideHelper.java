/*
 * Stateless singleton front for Glide loads. It can display a URL or a file in an ImageView, load
 * a Bitmap and report it through a callback, or show a thumbnail first and then swap in the full
 * image. Each request is tied to the lifecycle of the Context passed to Glide.with. Results reach
 * callers through the two listener interfaces at the bottom.
 */
package com.obtaria.framework.transform.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Glide 图片加载
 */
public class GlideHelper {

    private static GlideHelper instance;

    private GlideHelper() {
    }

    /**
     * synchronized lazy creation; since the object holds no state, this only avoids making extra
     * instances.
     */
    public static synchronized GlideHelper getInstance() {
        if (instance == null) {
            instance = new GlideHelper();
        }
        return instance;
    }

    public void display(String url, ImageView imageView) {
        // Using the ImageView's own context ties the request to the screen that shows it.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 加载本地文件, 加载完成前显示 placeholder
     */
    public void display(File file, @DrawableRes int placeholder, ImageView imageView) {
        Glide.with(imageView.getContext()).load(file).placeholder(placeholder).into(imageView);
    }

    /**
     * 以 Bitmap 加载 url, 结果交给 listener
     */
    public void loadImageBitmap(String url, Context context, final ImageLoadingBitmapListener listener) {
        // A SimpleTarget has no view to measure, so Glide decodes at the original image size. Its
        // callbacks arrive on the main thread.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The exception and the errorDrawable are dropped, so the listener only learns
                // that the load failed.
                listener.onFailed();
            }
        });
    }

    /**
     * 先显示小图 urlS, 再换成大图 urlB; listener 只报告大图的结果.
     * 不用渐变动画, 以免大小不同的两张图在 GestureImageView 里交替时跳动.
     */
    public void loadFlickrFull(String urlB, String urlS, ImageView imageView, final ImageLoadingListener listener) {
        // Both requests use the ImageView's context, so the thumbnail and the full image are
        // cancelled together with that screen.
        Glide.with(imageView.getContext())
                .load(urlB)
                .thumbnail(Glide.with(imageView.getContext()).load(urlS).dontAnimate())
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        listener.onFailed();
                        // Returning false lets Glide go on with its default failure handling on
                        // the target, such as showing an error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        listener.onLoaded();
                        // Returning false lets Glide put the drawable into the ImageView itself;
                        // returning true would leave the view unchanged.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Callback for loadFlickrFull that reports the outcome of the full-size image.
     */
    public interface ImageLoadingListener {
        void onLoaded();

        void onFailed();
    }

    /**
     * Callback for loadImageBitmap; onLoaded receives the decoded Bitmap.
     */
    public interface ImageLoadingBitmapListener {
        void onLoaded(Bitmap bitmap);

        void onFailed();
    }
}
