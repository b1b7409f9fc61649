/*
 * Loads pictures from URLs through Glide in three ways: plainly into an ImageView, reshaped by a
 * private BitmapTransformation (a centred circle or rounded corners), or as a raw Bitmap handed to
 * a listener. Each request is tied to the Glide lifecycle of the given view's context or the given
 * context. Both transformations draw the source through a clamped BitmapShader onto an ARGB_8888
 * bitmap, so pixels outside the shape stay transparent.
 */
package com.pridelio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads pictures from their URLs into image views, through Glide.
 */
public class ImageService {

    public interface BitmapDownloadListener {
        void onResourceReady(Bitmap bitmap);
    }

    public void setImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows the picture with its corners rounded by radius dp.
     */
    public void setRoundImage(ImageView view, String url, int radius) {
        // The dp radius is turned into pixels first: radius 8 on a density-3 screen gives 24 px.
        Glide.with(view.getContext()).load(url).asBitmap()
                .transform(new RoundTransform(view.getContext(), radius * view.getResources().getDisplayMetrics().density)).into(view);
    }

    /**
     * Loads the picture as a bitmap for the listener.
     */
    public void downloadBitmap(Context context, String url, BitmapDownloadListener listener) {
        // The anonymous target holds only the listener, which receives the bitmap once Glide has
        // it ready.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                listener.onResourceReady(resource);
            }
        });
    }

    /**
     * Shows the picture cut to a circle.
     */
    public void setCircleImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).asBitmap()
                .transform(new CircleTransform(view.getContext())).into(view);
    }

    /**
     * The largest centred circle of the picture; outside it stays transparent.
     */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side: a 200×100 source gives a 100×100 result.
            int size = Math.min(source.getWidth(), source.getHeight());
            // Reuses a pooled bitmap of that size when Glide has one; otherwise a new one is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifts the source so its centre meets the result's centre. For 200×100, dx = (100 −
            // 200) / 2 = −50 and dy = 0, which crops 50 px off each side.
            matrix.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, so every circle result shares one id.
            return "circle";
        }
    }

    /**
     * The picture with rounded corners.
     */
    private static class RoundTransform extends BitmapTransformation {

        private final float radius;

        RoundTransform(Context context, float radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The result keeps the source's size, and the shader fills a rounded rectangle over
            // it, so only the corners turn transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(0, 0, source.getWidth(), source.getHeight(), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The radius is part of the id, so results for different radii are cached apart.
            return "round" + radius;
        }
    }
}
