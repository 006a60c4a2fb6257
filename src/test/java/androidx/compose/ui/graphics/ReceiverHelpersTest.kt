/*
 * Tests that x.j registers a receiver that the app's own broadcasts reach. The test sends a
 * matching broadcast and checks the actions the receiver records.
 */
package androidx.compose.ui.graphics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.play.core.appupdate.internal.k_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ReceiverHelpersTest {

    @Test
    fun registeredUpdateReceiverGetsTheBroadcast() {
        val context = RuntimeEnvironment.getApplication()
        val received = ArrayList<String?>()
        val receiver = object : k_2() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.action)
            }
        }
        // The receiver is registered for the "install_state" action only, so the broadcast below
        // matches it.
        x.j(context, receiver, IntentFilter("install_state"))
        context.sendBroadcast(Intent("install_state"))
        // Robolectric delivers broadcasts through the main looper, so it must idle before received
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("install_state"), received)
    }
}
