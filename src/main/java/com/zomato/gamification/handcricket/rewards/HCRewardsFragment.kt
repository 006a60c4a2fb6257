package com.zomato.gamification.handcricket.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import java.io.Serializable

/** The hand-cricket rewards page of [initModel]'s page type; it loads its rewards with the model's post body. */
class HCRewardsFragment : Fragment() {

    /** Which rewards page this is and the body its data request posts. */
    class InitModel(val pageType: String? = null) : Serializable {
        private var postBody: String? = null

        fun getPostBody(): String? = postBody

        fun setPostBody(body: String?) {
            postBody = body
        }
    }

    /** Loads the page's rewards. */
    class RewardsViewModel(val initModel: InitModel?) : ViewModel() {
        /** The post body of each load, in order. */
        val requests = ArrayList<String?>()

        fun getData() {
            requests.add(initModel?.getPostBody())
        }
    }

    var initModel: InitModel? = null
    var viewModel: RewardsViewModel? = null

    /** Hears the trivia pages' refresh requests while the page lives. */
    private val refreshObserver = com.application.zomato.collections.v14.views.ObserverDispatcher(this, 18)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel
        viewModel = RewardsViewModel(initModel).also { it.getData() }
        com.zomato.commons.events.EventBus.register(com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent, refreshObserver)
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent, refreshObserver)
        super.onDestroy()
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
    }
}
