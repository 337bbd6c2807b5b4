/*
 * Caches streamed videos on disk through a local proxy server and lets callers test, delete or
 * wipe cached files. The proxy stores each video under cacheDir/video-cache with a file name equal
 * to its url, so delete can rebuild the path from the url alone. Wiping is a recursive walk:
 * cleanDirectory deletes each entry, and delete descends into subdirectories before removing them.
 */
package com.ixvoro.fit

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileNameGenerator
import timber.log.Timber
import java.io.File

object VideoCache {

    private const val CACHE_DIRECTORY_NAME = "video-cache"
    /**
     * The product, 134,217,728, is passed to maxCacheSize as a Long.
     */
    private const val CACHE_SIZE_MB = 128 * 1024 * 1024

    private val cacheDirectory = App.context.cacheDir

    val proxy: HttpProxyCacheServer = HttpProxyCacheServer.Builder(App.context)
            .cacheDirectory(File(cacheDirectory, CACHE_DIRECTORY_NAME))
            .maxCacheSize(CACHE_SIZE_MB.toLong())
            .fileNameGenerator(CacheFileNameGenerator())
            .build()

    private val videoCacheDir: File
        get() = File(cacheDirectory, CACHE_DIRECTORY_NAME)

    fun isCached(url: String?): Boolean {
        return proxy.isCached(url)
    }

    fun flush() {
        cleanDirectory(videoCacheDir)
    }

    fun delete(url: String) {
        delete(getVideoFile(url))
    }

    private fun getVideoFile(fileName: String): File {
        return File(videoCacheDir.toString() + File.separator + fileName)
    }

    /**
     * Clears a video-cache folder under external cache storage, not the internal folder the proxy
     * writes to.
     */
    fun flushExternalCache() {
        cleanDirectory(File(App.context.externalCacheDir, CACHE_DIRECTORY_NAME))
    }

    private fun cleanDirectory(directory: File) {
        if (!directory.exists()) {
            return
        }
        val contentList = directory.listFiles()
        if (contentList != null) {
            for (file in contentList) {
                delete(file)
            }
        }
    }

    /**
     * Anything that is not an existing plain file, including a missing path, goes through
     * cleanDirectory first, which returns at once when the path does not exist.
     */
    private fun delete(file: File) {
        if (file.isFile && file.exists()) {
            tryToDelete(file)
        } else {
            cleanDirectory(file)
            tryToDelete(file)
        }
    }

    /**
     * A failure is only logged, so a wipe carries on past files that can't be removed.
     */
    private fun tryToDelete(file: File) {
        if (file.exists() && !file.delete()) {
            Timber.e("File %s can't be deleted", file.absolutePath)
        }
    }


    class CacheFileNameGenerator : FileNameGenerator {
        override fun generate(url: String): String {
            return url
        }
    }
}
