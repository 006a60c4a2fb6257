package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.app.loadInto
import com.zomato.commons.network.Resource

/** The generic trivia page's state: the network result ([triviaResource]), whether it is loading, and the data it brought. */
class TriviaGenericViewModel : ViewModel() {
    val triviaResource = MutableLiveData<Resource<*>>()
    val loading = MutableLiveData<Boolean>()

    /** The loaded data; null while loading and after an error. */
    @Suppress("UNCHECKED_CAST")
    val triviaData: LiveData<Any?> = Transformations.map(triviaResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 6))

    /** The toolbar the loaded lobby asks for; null until it loaded. */
    @Suppress("UNCHECKED_CAST")
    val toolbarData: LiveData<Any?> = Transformations.map(triviaResource as LiveData<Any?>, com.zomato.crystal.viewmodel.ResultMapper(1))

    /** The trivia lobby on the app's network client. */
    interface TriviaService {
        @retrofit2.http.GET("trivia/lobby")
        fun getLobby(): retrofit2.Call<com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel>
    }

    /** Loads the lobby into [triviaResource]. */
    fun loadTrivia() = com.zomato.commons.network.retrofit.RetrofitHelper.getService(TriviaService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
        .getLobby().loadInto(triviaResource)

    companion object {
        /** Shows the loader while [resource] loads; gives its data once it succeeded. */
        @JvmStatic
        fun mapTriviaResource(viewModel: TriviaGenericViewModel, resource: Resource<*>): Any? {
            viewModel.loading.value = resource.status == Resource.Status.LOADING
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
