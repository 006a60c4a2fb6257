package com.zomato.crystal.viewmodel

import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.PollDataTrackingDTO

class PollTrackingTask(val viewModel: CrystalFragmentV2VMImpl, val pollTime: Long) :
    Runnable {
    override fun run() {
        // Only records and refreshes when online and the order is active. Otherwise the run does
        // nothing.
        if (NetworkUtils.isNetworkAvailable() && viewModel.isOrderActive()) {
            // One entry is added per triggered refresh, stamped with wall-clock time alongside
            // pollTime.
            viewModel.pollDataTrackingList.add(PollDataTrackingDTO(System.currentTimeMillis(), pollTime))
            viewModel.refreshPage(false, null)
        }
    }
}
