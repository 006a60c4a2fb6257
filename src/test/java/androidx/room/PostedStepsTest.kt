/*
 * Tests work that runs through s and m runnables or through delayed posts on the main looper.
 * Covered are Firestore schema steps, one send of the app start trace, the phone check keyboard,
 * and timed UI changes on several screens. Each test runs the step, advances the looper by the
 * time the code waits, and checks the result; asserts placed between idleFor calls check the state
 * partway through.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.m
import com.google.firebase.firestore.local.w0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostedStepsTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh activity.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun firestoreSchemaStepsCreateTheirTables() {
        // A null path gives an in-memory database, so every test starts with no tables.
        val db = SQLiteDatabase.create(null)
        s(w0(db), 3).run()
        m(w0(db), 6).run()
        fun names(sql: String) = db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(if (sql.startsWith("PRAGMA")) 1 else 0) } }
        assertEquals(listOf("bundle_id", "create_time_seconds", "create_time_nanos", "schema_version", "total_documents", "total_bytes"), names("PRAGMA table_info(bundles)"))
        assertEquals(listOf("name", "read_time_seconds", "read_time_nanos", "bundled_query_proto"), names("PRAGMA table_info(named_queries)"))
        assertEquals(listOf("uid", "collection_path", "document_id", "collection_group", "largest_batch_id", "overlay_mutation"), names("PRAGMA table_info(document_overlays)"))
        // SQLite stores NULL sql for indexes it makes itself, so this filter keeps only the
        // indexes the step creates.
        assertEquals(listOf("batch_id_overlay", "collection_group_overlay"), names("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = 'document_overlays' AND sql IS NOT NULL ORDER BY name"))
        // Running step 3 again on the same database is expected to throw, so each step runs only
        // once per database.
        assertThrows(android.database.sqlite.SQLiteException::class.java) { s(w0(db), 3).run() }
    }

    @Test
    fun appStartTraceIsSentOnceWithItsDrawGap() {
        // The timer is built from 1000 and 200, and the 200 is subtracted below to get the draw
        // gap.
        val trace = AppStartTrace(Timer(1_000L, 200L)) { "session" }
        s(trace, 4).run()
        // A second run must not send again; single() fails if two traces were sent.
        s(trace, 4).run()
        val sent = trace.sent.single()
        assertEquals(1, sent.subtraces.size)
        assertEquals("_experiment_onDrawFoQ", sent.subtraces[0].name)
        // The subtrace duration is q.b minus the timer's 200.
        assertEquals(trace.q!!.b - 200L, sent.subtraces[0].durationUs)
        assertEquals("false", sent.customAttributes["systemDeterminedForeground"])
        assertEquals(listOf<Any>("session"), sent.perfSessions)
    }

    @Test
    fun phoneCheckOpensTheKeyboard() {
        val fragment = CheckPhoneVerificationFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is expected to open the keyboard once it is attached and its posted work
        // has run.
        assertTrue(shadowOf(host.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun screensRunTheirDelayedSteps() {
        val menu = Robolectric.buildActivity(MenuCartActivity::class.java).setup().get()
        var ran = 0
        menu.postDelayedAction({ ran++ }, 500L)
        // Idling exactly 500 ms is enough for the action to run once.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertEquals(1, ran)

        val controls = VideoAllControlsType1VM().apply { showControls() }
        // Controls shown are expected to be hidden by the time three seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertFalse(controls.controlsVisible)

        val bar = AeroBarData("5")
        AeroBar.instance.aeroBarDataList.add(bar)
        // The bar is added straight to the list first, so removing it has something to drop.
        AeroBar.instance.removeAeroBar(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<AeroBarData>(), AeroBar.instance.shownBars.value)

        val quiz = TriviaQuizView(host)
        val shimmer = ImageTextV3Type6Snippet(host)
        host.setContentView(android.widget.LinearLayout(host).apply { addView(quiz); addView(shimmer) })
        shimmer.showShimmer()
        // After 300 ms the quiz is fully visible and the shimmer has its repeat count; the later 5
        // s idle checks that the shimmer has ended.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        assertEquals(1f, quiz.alpha, 0f)
        assertEquals(2, shimmer.shimmerAnimator!!.repeatCount)
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(android.view.View.GONE, shimmer.shimmerView.visibility)
    }

    @Test
    fun trackingTopFadesInAndThenShowsItsTitle() {
        val fragment = CrystalTopFragmentV2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The title is set before the map loads, and the test expects it to appear only after the
        // fade.
        fragment.topSectionTitle.value = "On the way"
        fragment.mapView!!.mapFragment!!.map!!.mapLoadedCallback.onMapLoaded()
        // Idling for the fragment's own animationDuration finishes the fade-in, so the container's
        // alpha reaches 1.
        shadowOf(Looper.getMainLooper()).idleFor(fragment.animationDuration, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1f, fragment.frameContainer!!.alpha, 0f)
        assertEquals("On the way", fragment.topTitleView!!.text.toString())
    }
}
