/*
 * Glide transformation that draws the source bitmap into a pooled ARGB_8888 bitmap of the same
 * size, clipped to a rounded rectangle. It then paints square patches back over each corner that
 * is switched off. Corner flags are set with setCorners before the transformation is applied. The
 * disk cache key includes the radius and all four flags, so differently shaped results are cached
 * separately.
 */
package com.dalmezo.streetview.naming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，可选择哪几个角是圆角
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, used for both the x and y radii and as the side length of each
     * square patch.
     */
    private final float radius;
    private boolean topLeft = true;
    private boolean topRight = true;
    private boolean bottomLeft = true;
    private boolean bottomRight = true;

    /**
     * The context is not used; only the radius is kept.
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result takes the source's own width and height; outWidth and outHeight are not
        // consulted.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps source pixels one to one at canvas coordinates, so the square
        // patches drawn later with this same paint repaint the original corner pixels rather than
        // a solid fill.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不要圆角的角用直角盖住
        if (!topLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!topRight) {
            // With width 200 and radius 16, this patch spans x 184 to 200 and y 0 to 16.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!bottomLeft) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!bottomRight) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key changes with the radius or any flag, e.g.
        // "RoundedCornersTransform16.0truetruefalsefalse" for radius 16 with only the top corners
        // rounded.
        messageDigest.update(("RoundedCornersTransform" + radius + topLeft + topRight + bottomLeft + bottomRight).getBytes(StandardCharsets.UTF_8));
    }
}
