package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.camera2.internal.z0
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.android.zcommons.baseClasses.RequestType
import com.application.zomato.app.loadInto

/** A game's leaderboard page; its header's right icon reloads the board from another endpoint. */
class LeaderBoardFragment : Fragment() {

    /** The board's loading state: the endpoint it loads from and why. */
    class LeaderBoardViewModel : ViewModel() {
        var requestType: RequestType = RequestType.INITIAL
        var endpoint: String? = null
            private set
        var postParams: String? = null
            private set

        /** The loaded board's headers. */
        val pageLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<LeaderBoardPage>>()

        /** Loads the board again from its first page, from [url] with [postParams]. */
        fun requestFromStartWithEndpoint(url: String, postParams: String?) {
            requestType = RequestType.INITIAL
            endpoint = url
            this.postParams = postParams
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(LeaderBoardService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .fetchBoard(url, okhttp3.RequestBody.create(null, postParams.orEmpty())).loadInto(pageLD)
        }
    }

    /** A board's answer: its top header and its header. */
    class LeaderBoardPage(val topHeader: LBTopHeaderData? = null, val header: LeaderBoardHeaderData? = null)

    /** The board's endpoint on the app's network client (the first one is ours). */
    interface LeaderBoardService {
        @retrofit2.http.POST
        fun fetchBoard(@retrofit2.http.Url url: String, @retrofit2.http.Body postParams: okhttp3.RequestBody): retrofit2.Call<LeaderBoardPage>
    }

    var headerRightIcon: ImageView? = null
    var headerRightButton: ZButton? = null

    fun leaderBoardViewModel(): LeaderBoardViewModel = ViewModelProvider(this).get(LeaderBoardViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val icon = ImageView(inflater.context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action) }
        headerRightIcon = icon
        val button = ZButton(inflater.context)
        headerRightButton = button
        // The header's icon and button stand side by side.
        val board = com.zomato.ui.atomiclib.utils.row(icon, button)
        return SwipeRefreshLayout(inflater.context).apply {
            addView(board)
            setOnRefreshListener(z0(this@LeaderBoardFragment, 0))
        }
    }

    /** Asks the board to load again (its data changed elsewhere). */
    val refreshLD = androidx.lifecycle.MutableLiveData<Any?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 16))
        leaderBoardViewModel().pageLD.observe(viewLifecycleOwner) { page ->
            page.data?.let { setHeaderData(it.topHeader); setLeaderBoardHeader(it.header) }
        }
        if (leaderBoardViewModel().endpoint == null) leaderBoardViewModel().requestFromStartWithEndpoint("leaderboard", null)
    }

    /** Pulled to refresh: loads the board again from its first page, from the endpoint it loads from. */
    fun refreshLeaderboard() {
        val viewModel = leaderBoardViewModel()
        viewModel.endpoint?.let { viewModel.requestFromStartWithEndpoint(it, viewModel.postParams) }
    }

    fun setHeaderData(data: LBTopHeaderData?) {
        headerRightIcon?.setOnClickListener(ThankYouClickListener(5, data, this))
    }

    /** The board's header button: a tap is tracked and its action carried out. */
    fun setLeaderBoardHeader(data: LeaderBoardHeaderData?) {
        headerRightButton?.setButtonData(data?.rightButton)
        headerRightButton?.setOnClickListener(ClickActionListener(2, data, this))
    }
}
