/*
 * Builds the hand-cricket lobby screen in code: a progress bar in a FrameLayout, with a vertical
 * lobby column holding a bottom button and a header text above it. The view model fetches the
 * lobby with Retrofit and publishes the body to currentResponse, and the fragment observes that to
 * label the bottom button. The column starts invisible and shows only once lobbyContainer is made
 * visible, which LobbyAnimatorListener does when an animation starts.
 */
package com.zomato.gamification.handcricket.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.SwitchRunnable
import androidx.camera.core.TargetRunnable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.activities.DispatchClickListener
import com.application.zomato.app.enqueueOnMain
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The hand-cricket lobby, loaded when it opens; its bottom button runs the button's action. */
class HCLobbyFragment : Fragment() {

    class HeaderData(val bottomButton: ButtonData?, val clickAction: ActionItemData? = null)
    class LobbyResponse(val headerData: HeaderData?)

    class LobbyViewModel : ViewModel() {
        val currentResponse = MutableLiveData<LobbyResponse>()
        val handledActions = MutableLiveData<ActionItemData?>()

        /**
         * extra is not used, and each call overwrites the value, so an observer may see only the
         * latest action.
         */
        fun handleActionItemData(actionItemData: ActionItemData?, extra: Any?) {
            handledActions.value = actionItemData
        }

        /** The lobby on the app's network client. */
        interface LobbyService {
            @retrofit2.http.GET("hand_cricket/lobby")
            fun getLobby(): retrofit2.Call<LobbyResponse>
        }

        /** Loads the lobby into [currentResponse]. */
        fun loadLobby() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(LobbyService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME).getLobby()
            .enqueueOnMain(object : retrofit2.Callback<LobbyResponse> {
                override fun onResponse(call: retrofit2.Call<LobbyResponse>, response: retrofit2.Response<LobbyResponse>) {
                    // A response without a body, such as an error status, leaves currentResponse
                    // unchanged.
                    response.body()?.let { currentResponse.value = it }
                }

                // Failures are dropped, so currentResponse keeps its last value or stays unset.
                override fun onFailure(call: retrofit2.Call<LobbyResponse>, t: Throwable) = Unit
            })
    }

    var viewModel: LobbyViewModel? = null
    /**
     * Set in onCreateView and read by LobbyAnimatorListener to reveal the column.
     */
    var lobbyContainer: LinearLayout? = null
    var progressBar: LobbyProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the fragment, so it outlives view recreation and keeps the
        // loaded response.
        viewModel = androidx.lifecycle.ViewModelProvider(this).get(LobbyViewModel::class.java)
        val root = FrameLayout(requireContext())
        // INVISIBLE hides the column but keeps its layout space, so its size is known before it is
        // shown.
        val lobby = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; visibility = View.INVISIBLE }
        val bar = LobbyProgressBar(requireContext())
        val bottomButton = Button(requireContext())
        bottomButton.setOnClickListener(DispatchClickListener(this, 23))
        // Bound to viewLifecycleOwner, this stops when the view is destroyed; a header without
        // bottomButton sets the text to null.
        viewModel?.currentResponse?.observe(viewLifecycleOwner) { bottomButton.text = it.headerData?.bottomButton?.text }
        lobby.addView(bottomButton)
        // The lobby's header runs the header's own action.
        lobby.addView(android.widget.TextView(requireContext()).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@HCLobbyFragment, 22)) })
        root.addView(bar)
        // Added after the bar, the lobby draws over it in the FrameLayout.
        root.addView(lobby)
        lobbyContainer = lobby
        progressBar = bar
        return root
    }

    /** Once laid out: the bar fills while the lobby fades in; the lobby loads. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(SwitchRunnable(this, 19))
        view.post(TargetRunnable(this, 15))
        // The fetch runs only on a first creation; a recreated view does not fetch the lobby
        // again.
        if (savedInstanceState == null) viewModel?.loadLobby()
    }
}
