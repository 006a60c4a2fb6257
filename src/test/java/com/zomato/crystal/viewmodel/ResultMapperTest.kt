/*
 * Tests the trivia quiz toolbar fed from a served API response, ResultMapper's boolean results,
 * and the tracking view model's map button and MQTT config. serveApi starts a server that answers
 * with the given JSON, and awaitMain waits on the main thread until its condition holds.
 */
package com.zomato.crystal.viewmodel

import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.awaitMain
import com.application.zomato.app.serveApi
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.gamification.trivia.views.TriviaToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResultMapperTest {

    @Test
    fun triviaToolbarComesOnlyFromASuccessfulResource() {
        val server = serveApi("""{"preResultConfig":{"triviaToolbarData":{"rightIconArray":["share"]}}}""")
        val intent = FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), TriviaQuizFragment::class.java)
        val quiz = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as TriviaQuizFragment
        // The toolbar is set only once the served result arrives, so the test waits for it.
        awaitMain { quiz.toolbar!!.toolbarData != null }
        assertEquals(TriviaToolbar.ToolbarData(listOf("share")), quiz.toolbar!!.toolbarData)
        // Starting a new load clears the toolbar data at once; only a successful result sets it.
        quiz.pageViewModel.loadTrivia()
        assertNull(quiz.toolbar!!.toolbarData)
        server.shutdown()
        // ResultMapper maps a null input to false and passes true through as true.
        assertFalse(ResultMapper(2).apply(null) as Boolean)
        assertTrue(ResultMapper(2).apply(true) as Boolean)
    }

    @Test
    fun mapButtonFollowsTheMapAndMqttConfigReadsTheAppsProviderAndStaysDisabled() {
        val crystal = Robolectric.buildActivity(CrystalActivityV2::class.java).setup().get()
            .supportFragmentManager.findFragmentByTag(CrystalFragmentV2::class.java.name) as CrystalFragmentV2
        val vm = crystal.viewModel!!
        // The derived value is computed only while it is observed, so an empty observer keeps it
        // current.
        vm.mapsMenuButtonVisibleLD.observeForever {}
        vm.shouldShowMap.value = false
        assertEquals(false, vm.mapsMenuButtonVisibleLD.value)
        // The config reads the app's provider: a local tcp URI, a client id starting "android-",
        // disabled and with no persistence.
        val config = vm.mqttConfig
        assertEquals("tcp://localhost:1883", config.getServerUri())
        assertTrue(config.getClientId().startsWith("android-"))
        assertFalse(config.isEnabled())
        assertNull(config.persistence())
    }
}
