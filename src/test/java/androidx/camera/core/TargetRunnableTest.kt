package androidx.camera.core

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.variables.a_2
import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback
import com.google.firebase.crashlytics.f_2
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetRunnableTest {

    @Test
    fun lobbyFadesInWhileItsBarFills() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lobby = HCLobbyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, lobby.lobbyContainer!!.visibility)
        assertEquals(1f, lobby.lobbyContainer!!.alpha, 0f)
        assertEquals(100, lobby.progressBar!!.progress)
    }

    @Test
    fun nonFatalErrorsAreReportedButLookupFailuresAreNot() {
        val reported = f_2.a().a.g.nonFatals
        reported.clear()
        TargetRunnable(UnknownHostException("offline"), 12).run()
        TargetRunnable(null, 12).run()
        val error = IllegalStateException("bad")
        TargetRunnable(error, 12).run()
        assertEquals(listOf<Throwable>(error), reported)
    }

    @Test
    fun variableCallbacksRunAndOneTimeOnesAreDropped() {
        var calls = 0
        val variables = a_2()
        val callback = object : VariablesChangedCallback() {
            override fun variablesChanged() { calls++ }
        }
        variables.b.add(callback)
        variables.c.add(callback)
        TargetRunnable(variables, 4).run()
        TargetRunnable(variables, 4).run()
        assertEquals(3, calls)
        assertTrue(variables.c.isEmpty())
    }

    @Test
    fun videoGetsAPlayerOnlyWithAHost() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val orphan = BaseVideoVM(BaseVideoData("https://example.com/a.mp4"))
        TargetRunnable(orphan, 99).run()
        assertNull(orphan.playerHelper)
        val video = BaseVideoVM(BaseVideoData("https://example.com/a.mp4"), host.supportFragmentManager)
        TargetRunnable(video, 99).run()
        assertNotNull(video.playerHelper)
    }
}
