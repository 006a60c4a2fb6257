package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The CVV page's state: the recache request's result and whether the loader or the error shows. */
class CardCVVViewModel : ViewModel() {
    val recacheResource = MutableLiveData<Resource<*>>()
    val loaderVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()

    /** The finished request (success or error); an error also hides the loader and shows the error. */
    @Suppress("UNCHECKED_CAST")
    val recacheResult: LiveData<Any?> = Transformations.map(recacheResource as LiveData<Any?>, androidx.camera.lifecycle.b_2(this, 7))
}
