/*
 * Builds and keeps the list of payment options for one page. fetchData posts a form request for
 * options, marks the repository's payment-methods LiveData as loading, and hands the reply to
 * PaymentMethodsCallback with the repository. Eight repository LiveData sources feed one
 * MediatorLiveData, and each source has its own observer object that receives this ViewModel.
 * addSectionItems later splices one section's rows into that list and re-curates it with the
 * current wallet data. onPaymentOptionSelected turns an option's action string into a one-shot
 * event.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import org.json.JSONArray
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.network.ApiResponse
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionData
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListItem
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentOptionsResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.addParam
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.wallets.ZWalletWrapper

class PaymentOptionsViewModel(
    private val page: PaymentOptionsPageType,
    private val paymentMethodRequest: PaymentMethodRequest,
    private val app: Application,
) : AndroidViewModel(app) {
    /**
     * The repository owns every LiveData this ViewModel exposes or watches, so callers must
     * observe these fields rather than make their own.
     */
    private val repository = PaymentOptionsRepository()
    /**
     * The curator is built from the same page type and Application that fetchData and the list
     * building use.
     */
    private val listCurator = PaymentOptionsListCurator(page, app)

    val paymentMethodsResult = repository.paymentMethodsLD
    val walletsResult = repository.allWalletsLD

    val header = MutableLiveData<Header>()
    val warningBanner = MutableLiveData<WarningBanner>()

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = _loadingLiveData

    private val _progressVisibleLiveData = MutableLiveData<Boolean>()
    val progressVisibleLiveData = _progressVisibleLiveData

    private val _optionsListLiveData = MediatorLiveData<List<PaymentOptionsListItem>>()
    val optionsListLiveData = _optionsListLiveData

    private val _actionEventLiveData = SingleLiveEvent<ActionData>()
    val actionEventLiveData = _actionEventLiveData

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData = _titleLiveData

    init {
        val removeVpaLiveData = repository.removeVpaLD
        val removeWalletLiveData = repository.removeWalletLD
        val paymentPredOverrideLiveData = repository.paymentPredOverrideLD
        val removeCardLiveData = repository.removeCardLD

        // The phone is copied onto the curator once, before any source is attached, and is not
        // updated later.
        listCurator.phone = paymentMethodRequest.phone

        // A MediatorLiveData observes its sources only while it has an active observer, so none of
        // these handlers run until the screen observes optionsListLiveData.
        _optionsListLiveData.addSource(paymentMethodsResult, Observer(ObserverLDForGetPaymentMethods(this)))
        _optionsListLiveData.addSource(walletsResult, Observer(ObserverLDForGetAllWallets(this)))

        _optionsListLiveData.addSource(removeVpaLiveData, Observer(ObserverLDForRemoveVPA(this)))
        _optionsListLiveData.addSource(removeWalletLiveData, Observer(ObserverLDForRemoveWallet(this)))
        _optionsListLiveData.addSource(paymentPredOverrideLiveData, Observer(ObserverLDForPaymentPredOverride(this)))
        _optionsListLiveData.addSource(removeCardLiveData, Observer(ObserverLDForRemoveCard(this)))
        _optionsListLiveData.addSource(repository.vpaLD, Observer(ObserverLDForVPA(this)))
        _optionsListLiveData.addSource(repository.flagDataLD, Observer(ObserverLDForFlagData(this)))
    }

    /**
     * Both flags are set here; hideProgress clears only the progress flag, and loadingLiveData is
     * cleared when the payment methods result arrives.
     */
    fun showLoading() {
        // Because both flags are set together, a caller that shows loading must call hideProgress
        // separately to clear the progress flag.
        _loadingLiveData.value = true
        _progressVisibleLiveData.value = true
    }

    fun hideProgress() {
        _progressVisibleLiveData.value = false
    }

    /** Loads the wallets' balances for the options shown. */
    fun fetchWallets() = repository.fetchAllWallets()

    /**
     * Request fields are added in a fixed order; the optional ones below are left out entirely
     * when absent, not sent as empty values.
     */
    fun fetchData() {
        val body =
            FormBody.Builder().apply {
                addParam("amount", paymentMethodRequest.amount)
                addParam("price_text", paymentMethodRequest.priceText)
                addParam("city_id", paymentMethodRequest.cityId)
                addParam("phone", paymentMethodRequest.phone)
                addParam("subscription_support", paymentMethodRequest.subscriptionSupport)
                addParam("user_data", paymentMethodRequest.userData)
                addParam("additional_params", paymentMethodRequest.additionalParams)
                addParam("online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)
                // A null or empty feature collection sends no business_s2s_features field;
                // otherwise the collection is sent as JSON array text.
                paymentMethodRequest.businessS2SFeatures?.let {
                    it.takeIf { it.isNotEmpty() }?.let {
                        addParam("business_s2s_features", JSONArray(it).toString())
                    }
                }
                // mandate_registration and show_warning_banner are sent only when non-null, as the
                // text of their integer form.
                paymentMethodRequest.mandateRegistration?.toInt()?.let {
                    addParam("mandate_registration", it.toString())
                }
                paymentMethodRequest.showWarningBanner?.toInt()?.let {
                    addParam("show_warning_banner", it.toString())
                }
                // Only the MANAGE page adds payment_settings_page=1.
                if (page == PaymentOptionsPageType.MANAGE) {
                    addParam("payment_settings_page", "1")
                }
            }.build()

        val headers = PaymentHeaders.getHeaderMap(app)
        // Loading is posted before the call is queued, so observers see it before any reply. If
        // paymentsService is null, no request is sent and this value stays.
        repository.paymentMethodsMutableLD.value = Resource.loading()
        PaymentsSdk.paymentsService?.getPaymentOptions(body, headers)?.enqueue(
            PaymentMethodsCallback(
                repository,
            ),
        )
    }

    // Inserts the items of the section at [position] into the current options list.
    fun addSectionItems(position: Long) {
        // Nothing happens until the options list has a first value.
        _optionsListLiveData.value?.let { currentOptionsList ->
            val paymentMethodsResponse = (paymentMethodsResult.value as Resource<*>?)?.data as ApiResponse<*>?
            val sections = (paymentMethodsResponse?.response as PaymentOptionsResponse?)?.sections
            val updatedList = currentOptionsList.toMutableList()
            // The insertion index comes from the section position and the current rows. It must
            // fall within 0..size for addAll below.
            val sectionOffset = PaymentOptionsListCurator.findInsertionIndex(position, updatedList)
            val insertingIndex = sectionOffset.toInt()

            // The header, data and footer rows are collected here first, so they are inserted
            // together in that order at one index.
            val temp = mutableListOf<PaymentOptionsListItem>()

            sections?.let {
                // position must be a valid index into sections, or this lookup throws.
                val section = it[position.toInt()]
                listCurator.addSectionHeader(
                    temp,
                    position,
                    section.title,
                    section.subtitle,
                    section.icon,
                )
                val sectionData = section.items ?: ArrayList()
                // A section with no items still gets its header and footer. A null title is passed
                // to the curator as an empty string.
                listCurator.addSectionData(temp, sectionData, section.title ?: "", false)
                PaymentOptionsListCurator.addSectionFooter(temp, position, section.footer)
            }

            updatedList.addAll(insertingIndex, temp)
            val curatedList =
                listCurator.curateList(updatedList, (walletsResult.value as Resource<*>?)?.data as ZWalletWrapper.Container?)
            _optionsListLiveData.value = curatedList
        }
    }

    fun onPaymentOptionSelected(paymentOption: PaymentOption) {
        // A null action, or any string not listed below, posts no event.
        paymentOption.action?.let { action ->
            when (action) {
                "show_banks" -> _actionEventLiveData.value = ActionData(Actions.SHOW_BANKS, paymentOption)
                "add_card" -> _actionEventLiveData.value = ActionData(Actions.ADD_CARD, paymentOption)
                "select" -> _actionEventLiveData.value = ActionData(Actions.SELECT, paymentOption)
                "link_wallet" -> _actionEventLiveData.value = ActionData(Actions.LINK_WALLET, paymentOption)
                "credit_line_create_wallet" -> _actionEventLiveData.value = ActionData(Actions.CREDIT_LINE_CREATE_WALLET, null)
                "show_credits_ledger" -> _actionEventLiveData.value = ActionData(Actions.SHOW_CREDITS_LEDGER, null)
                else -> {}
            }
        }
    }
}
