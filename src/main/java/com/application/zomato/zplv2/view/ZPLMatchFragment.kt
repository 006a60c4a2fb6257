/*
 * Gives the ZPL match page a view model and keeps the page registered for trivia refresh events.
 * onCreate gets the view model and registers refreshObserver on the event bus under
 * TriviaRefreshPagesEvent, and onDestroy unregisters it. The view model sends a form-encoded POST
 * to zpl/match and passes the call to loadInto, which targets pageLD.
 */
package com.application.zomato.zplv2.view

import com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent
import com.zomato.commons.events.EventBus
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.loadInto

/** A ZPL match page; a trivia refresh event loads it again with the event's post body. */
class ZPLMatchFragment : Fragment() {

    /**
     * Held by ViewModelProvider, so the instance outlives the fragment across configuration
     * changes and keeps pageLD with it.
     */
    class ZPLMatchViewModel : ViewModel() {
        /** The match page as it loads. */
        val pageLD = MutableLiveData<com.zomato.commons.network.Resource<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>>()

        /** The match page on the app's network client, asked for with a post body. */
        interface MatchService {
            // With FormUrlEncoded and FieldMap, each entry of the map is sent as one form field;
            // an empty map sends a body with no fields.
            @retrofit2.http.FormUrlEncoded
            @retrofit2.http.POST("zpl/match")
            fun getMatch(@retrofit2.http.FieldMap postBody: Map<String, String>): retrofit2.Call<com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse>
        }

        /**
         * Builds the service on the named client on every call and hands the resulting Call to
         * loadInto with pageLD as its target.
         */
        fun getData(postBody: Map<String, String>) {
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(MatchService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getMatch(postBody).loadInto(pageLD)
        }
    }

    /**
     * Stays null until onCreate, so code running before it must handle the null.
     */
    var viewModel: ZPLMatchViewModel? = null
    private val refreshObserver = ObserverDispatcher(this, 9)

    /**
     * The view model is fetched before the observer is registered, so a refresh that arrives after
     * registration finds it set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ZPLMatchViewModel::class.java)
        EventBus.register(TriviaRefreshPagesEvent, refreshObserver)
    }

    override fun onDestroy() {
        // Unregistering is paired with the register in onCreate, so the bus no longer holds this
        // fragment's observer once it is destroyed.
        EventBus.unregister(TriviaRefreshPagesEvent, refreshObserver)
        super.onDestroy()
    }

    /**
     * The view is a bare FrameLayout built in code with no layout inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
