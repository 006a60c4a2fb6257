package com.zomato.ui.lib.utils

import androidx.camera.core.impl.g1
import com.google.android.exoplayer2.upstream.cache.f_2
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Video pre-caching: the listener that hears how far a video's caching has got. */
object ExoPlayerVideoCaching {
    @JvmStatic
    var progressListener: f_2.a_2? = null

    /** The cache writer's own progress listener, which passes each step on to [progressListener]. */
    private val writerListener: f_2.a_2 = g1()

    /** Downloads the video at [url] into [file], reporting progress as its bytes arrive; false when it cannot be had. */
    @JvmStatic
    fun cacheVideo(url: String, file: File): Boolean = try {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) return false
            val length = body.contentLength()
            var cached = 0L
            val buffer = ByteArray(8192)
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        cached += read
                        writerListener.a(length, cached, read.toLong())
                    }
                }
            }
            true
        }
    } catch (e: IOException) {
        false
    }
}
