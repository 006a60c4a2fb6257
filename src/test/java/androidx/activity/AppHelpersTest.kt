/*
 * Robolectric tests that pin down several helpers: which Resource states yield navigation actions,
 * how the latest camera image is closed, which main dispatcher factory is listed, and how a window
 * background, a composable lambda and string joining behave. Each test calls the helpers directly
 * and checks only their return values or side effects.
 */
package androidx.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.l0
import androidx.compose.runtime.e_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.NavigationActions
import com.zomato.commons.network.Resource
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    @Test
    fun navigationActionsComeOnlyFromASuccess() {
        val actions = NavigationActions()
        val data = MasterApiResponseData(actions)
        // A success must return the very same actions object. An error carrying identical data
        // must give null, and so must a null resource.
        assertSame(actions, t().apply(Resource(Resource.Status.SUCCESS, data, null)))
        assertNull(t().apply(Resource(Resource.Status.ERROR, data, null)))
        assertNull(t().apply(null))
    }

    @Test
    fun latestImageIsClosedAndAReaderStateErrorIsDropped() {
        var closed = 0
        val image = object : ImageProxy { override fun close() { closed++ } }
        t().b(object : l0 { override fun f() = image })
        assertEquals(1, closed)
        // Passes when the reader's IllegalStateException does not escape this call; no assertion
        // follows.
        t().b(object : l0 { override fun f(): ImageProxy = throw IllegalStateException("closed reader") })
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun mainDispatcherFactoryIsAndroids() {
        val factory = t.j().next() as MainDispatcherFactory
        assertTrue(factory.createDispatcher(emptyList()) is MainCoroutineDispatcher)
    }

    @Test
    fun windowBackgroundComposableKeysAndText() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        t.k(Color.RED, activity.window)
        assertEquals(Color.RED, (activity.window.decorView.background as ColorDrawable).color)

        val calls = ArrayList<String>()
        val composer = object : e_2 { override fun A(key: Int) { calls.add("key $key") } }
        // The expected order is the lambda first, then keys 1 and 2 passed to the composer.
        t.l(0, ComposableLambdaImpl { _, _, _ -> calls.add("lambda") }, null, composer, 1, 2)
        assertEquals(listOf("lambda", "key 1", "key 2"), calls)
        // A null piece is expected to appear as the text null in the joined result.
        assertEquals("anullb", t.g("a", null, "b"))
    }
}
