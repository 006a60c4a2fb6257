package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The restaurant menu page's state: the network result ([menuResource]), whether it is loading, and the data it brought. */
class ResMenuViewModelImpl : ViewModel() {
    val menuResource = MutableLiveData<Resource<*>>()
    val loading = MutableLiveData<Boolean>()

    /** The loaded data; null while loading and after an error. */
    @Suppress("UNCHECKED_CAST")
    val menuData: LiveData<Any?> = Transformations.map(menuResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 1))

    companion object {
        /** Shows the loader while [resource] loads; gives its data once it succeeded. */
        @JvmStatic
        fun mapMenuResource(viewModel: ResMenuViewModelImpl, resource: Resource<*>): Any? {
            viewModel.loading.value = resource.status == Resource.Status.LOADING
            return if (resource.status == Resource.Status.SUCCESS) resource.data else null
        }
    }
}
