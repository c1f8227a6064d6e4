/*
 * Copies the source bitmap through a shader onto a same-sized ARGB bitmap from Glide's pool. It
 * draws a rounded rectangle first, then, for TOP, BOTTOM, LEFT or RIGHT, a plain rectangle over
 * the side that must stay sharp. equals, hashCode and updateDiskCacheKey all depend on the radius
 * and the corner type, so Glide shares cached results only between transforms with the same
 * settings.
 */
package com.garvoto.homestead.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of an image by a radius in pixels.
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private static final String ID = "com.garvoto.homestead.util.GlideRoundedCornersTransform";

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Pixels outside the drawn shapes are never painted, so the bitmap must carry alpha for
        // the cut corners to come out transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With the shader at the canvas origin, each canvas pixel takes the source pixel at the
        // same place, so the shapes below copy the image rather than fill a colour.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners that stay sharp.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        // Each case paints a strip on the side opposite the one named; TOP covers the bottom r
        // pixels, so only the top corners stay round. r caps the strip at half the shorter side:
        // radius 40 on a 60×200 image gives r = 30. ALL leaves every corner round.
        switch (cornerType) {
            case TOP:
                canvas.drawRect(0, height - r, width, height, paint);
                break;
            case BOTTOM:
                canvas.drawRect(0, 0, width, r, paint);
                break;
            case LEFT:
                canvas.drawRect(width - r, 0, width, height, paint);
                break;
            case RIGHT:
                canvas.drawRect(0, 0, r, height, paint);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal transforms hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 7 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID, radius and corner type all go into the key, so changing either setting gives a
        // separate disk cache entry.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
