package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.m
import com.application.zomato.search.events.repo.EventsRepo
import com.application.zomato.search.events.viewModel.EventsListState
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.google.firebase.firestore.local.w0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.zomato.crystal.view.CrystalMapView
import com.zomato.crystal.view.CrystalTopFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostedStepsTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun eventsListRefetchesFirstPageAndAddsTheFooterOnce() {
        val model = EventsViewModel()
        val repo = model.eventRepo!!
        repo.onEventsLoaded(EventsRepo.EventCollectionData(1, listOf("a")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, repo.fetchCount)
        repo.onEventsLoaded(EventsRepo.EventCollectionData(2, listOf("b")))
        shadowOf(Looper.getMainLooper()).idle()
        repo.onEventsLoaded(EventsRepo.EventCollectionData(3, listOf("c")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(999), (model.viewModelState as EventsListState).map { it.getType() })
    }

    @Test
    fun firestoreSchemaStepsCreateTheirTables() {
        val db = SQLiteDatabase.create(null)
        s(w0(db), 3).run()
        m(w0(db), 6).run()
        db.execSQL("INSERT INTO bundles (bundle_id) VALUES ('b')")
        db.execSQL("INSERT INTO named_queries (name) VALUES ('q')")
        db.execSQL("INSERT INTO document_overlays (uid, collection_path, document_id) VALUES ('u', 'c', 'd')")
    }

    @Test
    fun appStartTraceIsSentOnceWithItsDrawGap() {
        val trace = AppStartTrace(Timer(1_000L, 200L)) { "session" }
        s(trace, 4).run()
        s(trace, 4).run()
        val sent = trace.sent.single()
        assertEquals(1, sent.subtraces.size)
        assertEquals("_experiment_onDrawFoQ", sent.subtraces[0].name)
        assertEquals(trace.q!!.b - 200L, sent.subtraces[0].durationUs)
        assertEquals("false", sent.customAttributes["systemDeterminedForeground"])
        assertEquals(listOf<Any>("session"), sent.perfSessions)
    }

    @Test
    fun phoneCheckOpensTheKeyboard() {
        val fragment = CheckPhoneVerificationFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(host.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun trackingTopFadesInAndThenShowsItsTitle() {
        val fragment = CrystalTopFragmentV2()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.topSectionTitle.value = "On the way"
        fragment.onMapReady(CrystalMapView().apply { directionsButton = android.view.View(host) })
        shadowOf(Looper.getMainLooper()).idleFor(fragment.animationDuration, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1f, fragment.frameContainer!!.alpha, 0f)
        assertEquals("On the way", fragment.topTitleView!!.text.toString())
    }
}
