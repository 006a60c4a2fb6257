package com.zomato.gamification.handcricket.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows the lobby's content as its fade-in starts. */
class LobbyAnimatorListener(val lobby: HCLobbyFragment) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        lobby.lobbyContainer?.visibility = View.VISIBLE
    }
}
