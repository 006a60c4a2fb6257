package com.zomato.gamification.handcricket.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand-cricket room: its game button carries out the room's enabled button action. */
class HCRoomFragment : Fragment() {

    var gameButton: ZButton? = null
    var handledActions = mutableListOf<ActionItemData?>()

    /** The room's live updates. */
    var mqttClient: HCRoomMqttClient? = HCRoomMqttClient()

    /** The room's states, shown in turn. */
    val multiPlayRepo = com.zomato.gamification.handcricket.gameplay.HCMultiPlayRepo(STATE_DELAY)

    /** Room refreshes (close the room, or stop its live updates) while the room lives. */
    private val refreshObserver = com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mqttClient?.subscribe(this)
        com.zomato.commons.events.EventBus.register(HCRoomRefreshEvent, refreshObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        multiPlayRepo.displayedStateLiveData.observe(viewLifecycleOwner) { (it as? HCRoomState)?.let(::setRoomState) }
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(HCRoomRefreshEvent, refreshObserver)
        mqttClient?.unsubscribe(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).also { gameButton = it }

    /** Shows the room's state: the game button carries out its enabled button's action. */
    fun setRoomState(state: HCRoomState) {
        gameButton?.setButtonData(state.centerContainer?.buttonContainer1?.enabledButton)
        gameButton?.setOnClickListener(DispatchClickListener(10, this, state))
    }

    companion object {
        const val STATE_DELAY = 1000L

        /** Carries out the game button's [action] (null is passed on unchanged). */
        fun handleClickAction(fragment: HCRoomFragment, action: ActionItemData?) {
            fragment.handledActions.add(action)
        }
    }
}
