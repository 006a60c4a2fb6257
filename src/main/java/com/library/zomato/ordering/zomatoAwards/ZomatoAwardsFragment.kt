package com.library.zomato.ordering.zomatoAwards

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The awards page; it loads its data again when asked. */
class ZomatoAwardsFragment : Fragment() {

    class AwardsViewModel : ViewModel() {
        /** How many times the page data was requested. */
        var fetchCount = 0
            private set

        fun fetchData() {
            fetchCount++
        }
    }

    var viewModel: AwardsViewModel? = null
    val reloadLD = MutableLiveData<Unit>()

    companion object
}
