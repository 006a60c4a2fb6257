package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.zomato.commons.network.Resource
import com.zomato.crystal.util.mqtt.ZMqttConfig
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultMapperTest {

    @Test
    fun triviaToolbarComesOnlyFromASuccessfulResource() {
        val source = MutableLiveData<Any?>()
        val toolbar = Transformations.map(source, ResultMapper(1))
        toolbar.observeForever {}
        val model = TriviaLobbyResponseModel(TriviaLobbyResponseModel.PreResultConfig("toolbar"))
        source.value = Resource(Resource.Status.SUCCESS, model, null)
        assertEquals("toolbar", toolbar.value)
        source.value = Resource(Resource.Status.LOADING, model, null)
        assertNull(toolbar.value)
        assertNull(ResultMapper(0).apply(null))
        assertFalse(ResultMapper(2).apply(null) as Boolean)
        assertTrue(ResultMapper(2).apply(true) as Boolean)
    }

    @Test
    fun mqttConfigReadsTheAppsProviderAndStaysDisabled() {
        val config = ZMqttConfig()
        assertEquals("tcp://localhost:1883", config.getServerUri())
        assertTrue(config.getClientId().startsWith("android-"))
        assertFalse(config.isEnabled())
        assertNull(config.persistence())
    }
}
