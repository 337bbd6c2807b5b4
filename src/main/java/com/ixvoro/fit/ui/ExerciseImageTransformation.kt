/*
 * Crops a bitmap for Glide so that it matches the aspect ratio of the target size, keeping either
 * the top or the bottom strip of the source. The alignment value chooses the strip, and it also
 * feeds the cache key, equals and hashCode, so transformations with different alignments are never
 * treated as the same.
 */
package com.ixvoro.fit.ui

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class ExerciseImageTransformation(private var alignment: Int) : BitmapTransformation() {

    // Crops the image to the target aspect ratio, keeping the top (0) or bottom (2) part
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // This is the source height that matches the target ratio at full source width. For
        // example, a 1000-wide source with a 400x200 target gives 1000 * 0.5 = 500.
        val toHeight =
            (toTransform.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
        // If the source is shorter than that height it cannot be cropped to the ratio, so it is
        // returned unchanged. In the example, a 400-high source is returned as it is.
        if (toHeight > toTransform.height) return toTransform

        var out: Bitmap? = null

        if (alignment == 0) out =
            Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toHeight)
        else if (alignment == 2) out = Bitmap.createBitmap(
            toTransform,
            0,
            toTransform.height - toHeight,
            toTransform.width,
            toHeight
        )

        // Any alignment other than 0 or 2 leaves out null, so the source comes back uncropped.
        if (out == null) return toTransform
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key includes the alignment, so cached results for top and bottom crops stay
        // separate.
        messageDigest.update(("exercise image transformation" + alignment).toByteArray(StandardCharsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is ExerciseImageTransformation && other.alignment == alignment

    /**
     * This hash depends on the same alignment that equals compares, so equal instances give equal
     * hashes.
     */
    override fun hashCode(): Int = "exercise image transformation".hashCode() * 31 + alignment
}
