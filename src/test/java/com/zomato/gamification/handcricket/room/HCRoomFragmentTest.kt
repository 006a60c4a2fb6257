/*
 * Hosts the room fragment, feeds it one state through its multiplayer repo, and checks that the
 * state's button runs its action once the state delay has passed. It then posts two refresh events
 * on the event bus. One unsubscribes the MQTT client and the other finishes the host activity.
 */
package com.zomato.gamification.handcricket.room

import android.os.Looper
import com.application.zomato.app.FragmentHostActivity
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HCRoomFragmentTest {

    @Test
    fun roomShowsItsStatesInTurnAndHearsItsRefreshes() {
        val intent = FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), HCRoomFragment::class.java)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val room = host.supportFragmentManager.fragments.single() as HCRoomFragment
        val action = ActionItemData("start_game")
        room.multiPlayRepo.onStateReceived(HCRoomState(HCRoomState.CenterContainer(HCRoomState.ButtonContainer(ButtonData("Play", action)))))
        // The state shows only after STATE_DELAY, so the looper is advanced by exactly that much
        // before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HCRoomFragment.STATE_DELAY))
        room.gameButton!!.performClick()
        assertEquals(listOf<ActionItemData?>(action), room.handledActions)
        // Each refresh event carries one flag. The unsubscribe flag leaves the client with no
        // subscribers, and the finish flag finishes the host.
        EventBus.post(BusEvent(HCRoomRefreshEvent, HCRoomRefreshData(shouldUnsubscribeMqtt = true)))
        assertTrue(room.mqttClient!!.subscribers.isEmpty())
        EventBus.post(BusEvent(HCRoomRefreshEvent, HCRoomRefreshData(shouldFinish = true)))
        assertTrue(host.isFinishing)
    }
}
