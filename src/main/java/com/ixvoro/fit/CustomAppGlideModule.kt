/*
 * Configures Glide for the app, keeping its disk cache in the app's internal cache directory with
 * a fixed size cap.
 */
package com.ixvoro.fit

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, CACHE_SIZE_MB.toLong()))
    }

    companion object {
        /**
         * 32 * 1024 * 1024 = 33,554,432, which the cache factory takes as a byte count, so the cap
         * is 32 MiB.
         */
        private const val CACHE_SIZE_MB = 32 * 1024 * 1024
    }

}
