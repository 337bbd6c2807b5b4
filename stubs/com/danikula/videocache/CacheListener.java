// Replacement for danikula videocache's CacheListener: told how much of a cached file is ready.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
