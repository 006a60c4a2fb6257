/*
 * Reacts to the payment options view model's data. The options result drives the loader, header
 * and list; a successful wallets result rebuilds the list; and a successful remove or update
 * result starts a new fetch. A successful options load calls fetchWallets, while the wallets
 * observer only rebuilds without fetching again, so the two never loop.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/** Payment options result: loading shows the loader; success builds the list with every section expanded and loads the wallets' balances. */
class ObserverLDForGetPaymentMethods(val vm: PaymentOptionsViewModel) : (Resource<ApiResponse<PaymentOptionsResponse>>?) -> Unit {
    override fun invoke(resource: Resource<ApiResponse<PaymentOptionsResponse>>?) {
        resource ?: return
        if (resource.status == Resource.Status.LOADING) {
            vm.showLoading()
            return
        }
        // Reached for both success and error; an error carries no data, so it stops at the next
        // line with the loader hidden and the list unchanged.
        vm.loadingLiveData.value = false
        vm.hideProgress()
        val response = resource.data?.response ?: return
        response.header?.let { vm.header.value = it }
        buildList(vm, response)
        vm.fetchWallets()
    }
}

private fun buildList(vm: PaymentOptionsViewModel, response: PaymentOptionsResponse?) {
    response ?: return
    // The list is cleared first so that addSectionItems appends into an empty list; for three
    // sections it is then called with 0L, 1L and 2L, in that order. A null response returns before
    // the clear and leaves the old list.
    vm.optionsListLiveData.value = emptyList()
    response.sections?.indices?.forEach { vm.addSectionItems(it.toLong()) }
}

/** Wallets arrived: the current list is shown again with their balances. */
class ObserverLDForGetAllWallets(val vm: PaymentOptionsViewModel) : (Resource<ZWalletWrapper.Container>?) -> Unit {
    override fun invoke(resource: Resource<ZWalletWrapper.Container>?) {
        if (resource?.status == Resource.Status.SUCCESS) buildList(vm, vm.paymentMethodsResult.value?.data?.response)
    }
}

/** A saved method was removed or changed: the options are fetched again. */
open class RefetchOnSuccess(val vm: PaymentOptionsViewModel) : (Resource<Any>?) -> Unit {
    override fun invoke(resource: Resource<Any>?) {
        if (resource?.status == Resource.Status.SUCCESS) vm.fetchData()
    }
}

class ObserverLDForRemoveVPA(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
class ObserverLDForRemoveWallet(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
class ObserverLDForRemoveCard(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
class ObserverLDForPaymentPredOverride(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
class ObserverLDForVPA(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
class ObserverLDForFlagData(vm: PaymentOptionsViewModel) : RefetchOnSuccess(vm)
