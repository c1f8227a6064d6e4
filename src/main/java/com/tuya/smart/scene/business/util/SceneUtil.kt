/*
 * Builds an icon tile: a rounded rectangle of one solid color, with a foreground bitmap stretched
 * into its middle.
 */
package com.tuya.smart.scene.business.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

object SceneUtil {
    fun roundBitmapByShader(outWidth: Int, outHeight: Int, radius: Int,colorCover: Int, fontBitmap: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(colorCover)
        // A shader made from a bitmap of one solid color fills the rounded rectangle with
        // colorCover. The area outside the rounded corners stays transparent in the output.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = bitmapShader
        val rectF = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        val fontRectF = RectF()
        // The foreground is inset by 15% on each side. A 100x100 output draws fontBitmap into
        // (15,15)-(85,85), stretched to that box without keeping its aspect ratio.
        fontRectF.left = outWidth * 0.15f
        fontRectF.top = outHeight * 0.15f
        fontRectF.right = outWidth * 0.85f
        fontRectF.bottom = outHeight * 0.85f
        canvas.drawBitmap(fontBitmap, null, fontRectF, null)
        return output
    }
}
