package com.zomato.gamification.handcricket.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.application.zomato.app.answerOnMain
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

    /** The rewards page as the server sends it: its rows. */
    class RewardsResponse(val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    /** Loads the page's rewards. */
    class RewardsViewModel(val initModel: InitModel?) : ViewModel() {
        val rewardsLD = androidx.lifecycle.MutableLiveData<RewardsResponse>()

        /** The rewards on the app's network client, for a page type, with the model's post body. */
        interface RewardsService {
            @retrofit2.http.POST("hand_cricket/rewards")
            fun getRewards(@retrofit2.http.Query("page_type") pageType: String?, @retrofit2.http.Body body: okhttp3.RequestBody): retrofit2.Call<RewardsResponse>
        }

        /** Posts the model's body (none: an empty one) and loads the answer into [rewardsLD]. */
        fun getData() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(RewardsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getRewards(initModel?.pageType, okhttp3.RequestBody.create(null, initModel?.getPostBody().orEmpty()))
            .answerOnMain { rewardsLD.value = it }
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
