package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The dine-in welcome page's state: the network result ([welcomeResource]), whether it is loading, and the data it brought. */
class DineWelcomeViewModelImpl : ViewModel() {
    val welcomeResource = MutableLiveData<Resource<*>>()
    val loading = MutableLiveData<Boolean>()

    /** The loaded data; null while loading and after an error. */
    @Suppress("UNCHECKED_CAST")
    val welcomeData: LiveData<Any?> = Transformations.map(welcomeResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 3))

    companion object {
        /** Shows the loader while [resource] loads; gives its data once it succeeded. */
        @JvmStatic
        fun mapWelcomeResource(viewModel: DineWelcomeViewModelImpl, resource: Resource<*>): Any? {
            viewModel.loading.value = resource.status == Resource.Status.LOADING
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
