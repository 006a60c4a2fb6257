package androidx.camera.camera2.internal

import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo

/**
 * Runs one deferred action on b, picked by a: 14 marks a predicted address loaded
 * (PredictedAddressCallback posts it 1500 ms after the prediction is shown).
 */
class x2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            14 -> (b as ConfirmLocationRepo).loadStateLiveData.setValue(LoadState.LOADED)
        }
    }
}
