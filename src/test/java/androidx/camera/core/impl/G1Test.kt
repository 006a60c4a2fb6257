/*
 * Robolectric tests for a set of library steps reached through g1: ExoPlayer video caching,
 * rebuilding media and extractor objects, parsing a Tink key and reading a Crashlytics thread from
 * JSON. Video caching reports progress to a static listener on ExoPlayerVideoCaching, which
 * tearDown clears so that later tests start without one. The other tests call a fresh g1() each
 * time and assert on the objects returned or the exceptions thrown.
 */
package androidx.camera.core.impl

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.crypto.tink.aead.XChaCha20Poly1305Key
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.firebase.crashlytics.internal.model.r
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class G1Test {

    /**
     * progressListener is static, so leaving it set would send one test's progress to a lambda
     * from another test.
     */
    @After
    fun tearDown() {
        ExoPlayerVideoCaching.progressListener = null
    }

    @Test
    fun cacheProgressReachesTheSharedListenerAndIsDroppedWithoutOne() {
        // Called while no listener is set. The test expects this to do nothing, not throw.
        g1().a(100L, 40L, 10L)
        val seen = mutableListOf<Long>()
        ExoPlayerVideoCaching.progressListener = com.google.android.exoplayer2.upstream.cache.f_2.a_2 { length, cached, new ->
            seen += listOf(length, cached, new)
        }
        // MockWebServer serves one fixed 10-byte body, so the download and its progress numbers
        // are known in advance.
        val server = okhttp3.mockwebserver.MockWebServer().apply { enqueue(okhttp3.mockwebserver.MockResponse().setBody("0123456789")); start() }
        val file = java.io.File.createTempFile("video", ".mp4")
        assertTrue(ExoPlayerVideoCaching.cacheVideo(server.url("/v.mp4").toString(), file))
        server.shutdown()
        // The full 10-byte body arrives in one piece, so the length, the bytes cached and the
        // newly cached bytes are each 10.
        assertEquals(listOf(10L, 10L, 10L), seen)
        assertEquals("0123456789", file.readText())
    }

    @Test
    fun adsConfigurationIsRebuiltFromItsBundle() {
        val uri = Uri.parse("https://ads.example/tag")
        // The ad tag URI is stored under MediaItem's bundle key and is expected to come back as
        // the configuration's adTagUri.
        val config = g1().f(Bundle().apply { putParcelable(MediaItem.a_2.b, uri) }) as MediaItem.a_2
        assertEquals(uri, config.adTagUri)
        // A bundle without that key is expected to throw NullPointerException rather than produce
        // a configuration with no URI.
        assertThrows(NullPointerException::class.java) { g1().f(Bundle()) }
    }

    @Test
    fun everyCallMakesOneNewTsExtractor() {
        // The URI and the map are empty, which shows that no input is needed to get exactly one
        // TsExtractor.
        val first = g1().c(Uri.EMPTY, mutableMapOf())
        assertEquals(1, first.size)
        assertTrue(first[0] is TsExtractor)
        // A second call must return a different instance, so extractors are not shared between
        // callers.
        assertNotSame(first[0], g1().c(Uri.EMPTY, mutableMapOf())[0])
    }

    @Test
    fun supplierMakesANewPaymentsViewModelEachTime() {
        // Two calls to get() must return different objects, so the supplier builds a new view
        // model each time.
        assertNotSame(g1().get(), g1().get())
    }

    @Test
    fun xChaChaKeyIsParsedAndWrongUrlVersionOrBytesFail() {
        val url = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
        // A 32-byte key with values 0 to 31, which makes the round trip easy to compare byte by
        // byte.
        val keyBytes = ByteArray(32) { it.toByte() }
        fun proto(version: Int) = com.google.crypto.tink.proto.XChaCha20Poly1305Key.newBuilder()
            .setVersion(version).setKeyValue(ByteString.copyFrom(keyBytes)).build().toByteString()
        fun serialization(typeUrl: String, value: ByteString) =
            ProtoKeySerialization.create(typeUrl, value, KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.TINK, 42)

        val key = g1().parseKey(serialization(url, proto(0)), null) as XChaCha20Poly1305Key
        assertEquals(XChaCha20Poly1305Parameters.Variant.TINK, key.parameters.variant)
        assertEquals(42, key.idRequirementOrNull)
        assertArrayEquals(keyBytes, key.keyBytes.toByteArray(InsecureSecretKeyAccess.get()))

        // A type URL other than the XChaCha20Poly1305 one is rejected with
        // IllegalArgumentException before the key bytes are read.
        assertThrows(IllegalArgumentException::class.java) { g1().parseKey(serialization("type.googleapis.com/Other", proto(0)), null) }
        // Only version 0 is accepted, so a key message with version 1 fails with
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException::class.java) { g1().parseKey(serialization(url, proto(1)), null) }
        // Bytes that do not parse as a key message also fail with GeneralSecurityException.
        assertThrows(GeneralSecurityException::class.java) { g1().parseKey(serialization(url, ByteString.copyFrom(byteArrayOf(0x0a))), null) }
    }

    @Test
    fun crashlyticsThreadIsReadWithFramesInOrderAndUnknownKeysSkipped() {
        val json = """{"extra":{"x":1},"importance":4,"name":"main",
            "frames":[{"pc":1,"symbol":"a"},{"pc":2,"file":"b.kt"}],"name":"worker"}"""
        val thread = g1().e(JsonReader(StringReader(json))) as r
        // "name" appears twice in the JSON, and the later "worker" is expected to win. The unknown
        // "extra" object is skipped without breaking the parse.
        assertEquals("worker", thread.name)
        assertEquals(4, thread.importance)
        assertEquals(listOf(mapOf("pc" to "1", "symbol" to "a"), mapOf("pc" to "2", "file" to "b.kt")), thread.frames)
        // The frames list is expected to be unmodifiable, so adding to it throws.
        assertThrows(UnsupportedOperationException::class.java) { thread.frames.add(Any()) }
    }
}
