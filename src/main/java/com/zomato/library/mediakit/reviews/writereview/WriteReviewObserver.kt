/*
 * Routes observed updates to the screen that owns them: the constructor's index picks one branch
 * of onChanged, which casts target and result to that branch's types and then updates views, swaps
 * adapter data or launches an activity. Most branches toggle one view's visibility or bind a
 * payload. Branch 8 turns a wallet invoke payload into an external launch whose result returns
 * under the activity's walletInvokeRequestCode. No state is kept between calls.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.R
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.sign
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.nativeotp.utils.OtpPageData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.utils.WalletInvokeUtils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tracking.PaymentsAnalytics
import payments.zomato.paymentkit.ui.PaymentsUtils
import payments.zomato.paymentkit.ui.utils.ColorParser

// One observer class shared by several screens; the index selects the handler that runs.
class WriteReviewObserver(
    private val target: Any?,
    private val index: Int
) : Observer<Any?> {
    /**
     * Each index fixes both the target type and the result type, and a mismatch fails with
     * ClassCastException at the first cast; any index outside 0 to 10 takes the card-tokenisation
     * header branch.
     */
    override fun onChanged(result: Any?) {
        when (index) {
            0 -> {
                val fragment = target as WriteReviewFragment
                val it = result as Pair<*, *>
                val compressedImageUpdate = it
                // Index 0: the pair's second value is the photo position to drop, and the update
                // is ignored once the binding is gone.
                val row = fragment.binding?.photosRow ?: return
                val position = (compressedImageUpdate.second as Number).toInt()
                // The bounds check lets stale positions pass silently: with 3 photos, position 3
                // or -1 does nothing, while position 1 removes the middle item and notifies only
                // that slot.
                if (position >= 0 && position < row.adapter.data.size) {
                    row.adapter.data.removeAt(position)
                    row.itemsAdapter.notifyItemRemoved(position)
                }
            }
            1 -> {
                val it = result as Boolean
                val activity = target as ChooseRestaurantActivity
                val isShow = it
                // Index 1: GONE rather than INVISIBLE, so the hidden progress bar takes no space.
                activity.binding.revamp1ProgressBar.visibility = if (isShow) View.VISIBLE else View.GONE
            }
            2 -> {
                val fragment = target as ReviewDisplayFragment
                val it = result as Pair<*, *>
                // Index 2: the pair's second value says whether pills show; false only clears the
                // adapter's data and leaves visibility as it was.
                val isShow = it.second as Boolean
                if (!isShow) {
                    val rv = fragment.horizontalPillView
                    if (rv != null) {
                        val renderer = rv.adapter
                        if (renderer != null) {
                            renderer.clearData()
                        }
                    }
                } else {
                    // A null payload or an empty horizontalListItems list means nothing to show:
                    // leftover pills are cleared and both the pill row and its divider are hidden.
                    val data = it.first as HorizontalPillRvData?
                    val items = data?.horizontalListItems as Collection<*>?
                    if (items == null || items.isEmpty()) {
                        val itemCount = fragment.horizontalPillView?.adapter?.itemCount ?: 0
                        if (itemCount > 0) {
                            val rv2 = fragment.horizontalPillView
                            if (rv2 != null) {
                                val renderer2 = rv2.adapter
                                if (renderer2 != null) {
                                    renderer2.clearData()
                                }
                            }
                        }
                        fragment.horizontalPillView?.visibility = View.GONE
                        fragment.pillsDivider?.visibility = View.GONE
                    } else {
                        val recyclerViewNone2 = fragment.horizontalPillView
                        if (recyclerViewNone2 != null) {
                            val data2 = it.first as HorizontalPillRvData?
                            if (data2 != null) {
                                // The gradient flag is set on the payload object itself before it
                                // is handed to the pill view.
                                data2.shouldShowGradient = true
                            }
                            recyclerViewNone2.setData(data2)
                        }
                        fragment.horizontalPillView?.visibility = View.VISIBLE
                        fragment.pillsDivider?.visibility = View.VISIBLE
                    }

                    val rv3 = fragment.horizontalPillView
                    if (rv3 != null) {
                        // The relayout is posted so it runs after this pass's data and visibility
                        // changes, in both the empty and non-empty cases.
                        rv3.post { rv3.requestLayout() }
                    }
                }
            }
            3 -> {
                val vh = target as TitleVH
                val it = result as Boolean
                val hide = it
                // Index 3: the delayed transition starts before the visibility change so the
                // change is animated; true hides the see-all text.
                TransitionManager.beginDelayedTransition(vh.root, vh.transition)
                vh.seeAllTV.visibility = if (!hide) View.VISIBLE else View.GONE
            }
            4 -> {
                val fragment = target as ZWalletCartFragment
                @Suppress("UNCHECKED_CAST")
                val it = result as List<UniversalRvData>
                val list = it
                val adapter = fragment.adapter
                // Index 4: the list replaces the cart adapter's data; with no adapter yet the
                // update is dropped.
                adapter?.setData(list)
            }
            5 -> {
                val fragment = target as CardCVVFragment
                val it = result as Boolean
                val isLoading = it
                val binding = fragment.binding
                // Index 5: the loading flag drives the proceed button's loader.
                binding.proceedButton.showLoader(isLoading)
            }
            6 -> {
                val activity = target as NativeOTPActivity
                // Index 6: a null page payload is ignored; otherwise background, texts and header
                // image are bound before the OTP data.
                val result = result as OtpPageData?
                if (result != null) {
                    val initData = result
                    ColorParser.setBackgroundColor(activity.containerView, initData.backgroundColor)
                    activity.verifyButton?.setText(initData.buttonText)
                    activity.titleTextView?.setText(initData.title)
                    activity.subtitleTextView?.setText(initData.subtitle)
                    ZImageLoader.loadImage(activity.headerImageView, null, initData.imageUrl, null)
                    activity.bindOtpData(initData.otpData)
                }
            }
            7 -> {
                val fragment = target as PaymentOptionsFragment
                val it = result as Boolean
                val isShow = it
                // Index 7 toggles the insufficient-balance view.
                fragment.insufficientBalanceView?.visibility = if (isShow) View.VISIBLE else View.GONE
            }
            8 -> {
                val activity = target as PaymentsActivity
                val result = result as WalletInvokeFlowData?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    result!!
                    when (result.walletType) {
                        "ppi_wallet" -> {
                            if (PaymentsSdk.zWalletConfig != null) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    // The add-money page opens with the payload's minimum amount,
                                    // source and track id, and only while PaymentsSdk has a wallet
                                    // config.
                                    val model = ZWalletActivity.InitModel(
                                        ZWalletPageType.ADD_MONEY,
                                        minAmount = result.minAmount,
                                        source = result.source,
                                        trackId = result.trackId
                                    )
                                    val walletIntent = Intent(activity, ZWalletActivity::class.java)
                                    walletIntent.putExtra("KEY_CONFIG", model)
                                    activity.startActivityForResult(walletIntent, activity.walletInvokeRequestCode)
                                }
                            }
                        }
                        "paytm" -> {
                            // A null installed version leaves the launch intent null, which is
                            // reported through the failure callback below.
                            val paytmVersion = WalletInvokeUtils.getPaytmVersion(activity)
                            val PAYTM_MINIMUM_JARVIS_VERSION = "8.6.0"
                            var paytmLaunchIntent: Intent? = null
                            if (paytmVersion != null) {
                                // Compares the installed Paytm version with the minimum one, part by part
                                val versionComparison = if (!TextUtils.isEmpty(paytmVersion) &&
                                    !TextUtils.isEmpty(PAYTM_MINIMUM_JARVIS_VERSION)
                                ) {
                                    // Both versions are split on dots and compared segment by
                                    // segment. The first differing segment decides by numeric
                                    // value; if one is a prefix of the other, the longer is newer.
                                    // For example, 8.5.3 stops at 5 against 6, giving -1. 8.6
                                    // gives -1 from its shorter length, and 8.6.0 gives 0.
                                    val arr1 = Regex("\\.").split(paytmVersion, 0)
                                    val arr2 = Regex("\\.").split(PAYTM_MINIMUM_JARVIS_VERSION, 0)
                                    var i = 0
                                    while (i < arr1.size && i < arr2.size) {
                                        if (!arr1[i].equals(arr2[i], ignoreCase = true)) break
                                        i += 1
                                    }
                                    if (i < arr1.size && i < arr2.size) {
                                        arr1[i].toInt().compareTo(arr2[i].toInt()).sign
                                    } else {
                                        (arr1.size - arr2.size).sign
                                    }
                                } else {
                                    // An empty installed version counts as newer than the minimum.
                                    1
                                }

                                // Below the minimum, the bill bundle goes to the splash component;
                                // at or above it, flat extras go to the recharge payment
                                // component.
                                if (versionComparison < 0) {
                                    val txnBundle = Bundle().apply {
                                        // The amount is added only when present, as a double.
                                        result.amount?.let {
                                            putDouble("nativeSdkForMerchantAmount", it.toDouble())
                                        }
                                        putString("orderid", result.orderId)
                                        putString("txnToken", result.txnToken)
                                        putString("mid", result.mid)
                                    }
                                    paytmLaunchIntent = Intent().apply {
                                        putExtra("paymentmode", 2)
                                        putExtra("bill", txnBundle)
                                        setComponent(ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"))
                                    }
                                } else {
                                    paytmLaunchIntent = Intent().apply {
                                        putExtra("paymentmode", 2)
                                        putExtra("enable_paytm_invoke", true)
                                        putExtra("paytm_invoke", true)
                                        putExtra("price", result.price)
                                        putExtra("nativeSdkEnabled", true)
                                        putExtra("orderid", result.orderId)
                                        putExtra("txnToken", result.txnToken)
                                        putExtra("mid", result.mid)
                                        setComponent(ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity"))
                                    }
                                }
                            }
                            if (paytmLaunchIntent != null) {
                                // A failed launch, such as the target app not being installed, is
                                // reported with its stack trace; a missing intent is reported with
                                // a null trace.
                                try {
                                    activity.startActivityForResult(paytmLaunchIntent, activity.walletInvokeRequestCode)
                                } catch (e: Exception) {
                                    WalletInvokeUtils.onPaytmInvokeFailed(result, activity, Log.getStackTraceString(e))
                                }
                            } else {
                                WalletInvokeUtils.onPaytmInvokeFailed(result, activity, null)
                            }
                        }
                        "amazon_pay" -> {
                            val url = result.payUrl
                            // This flow needs both a pay URL and a merchant id; without either it
                            // logs a failure event and finishes the activity.
                            if (!url.isNullOrEmpty() && !PaymentsSdk.amazonPayMerchantId.isNullOrEmpty()) {
                                PaymentsAnalytics.trackEvent(
                                    "AmazonPaySDKPaymentFlowStarted",
                                    source = "insufficient_balance"
                                )
                                val merchantId = PaymentsSdk.amazonPayMerchantId!!
                                // The custom tabs UI for the charge request is built with a white
                                // colour, a slide-in-from-bottom animation and the activity.
                                val customTabsUi = CustomTabsIntent.Builder().apply {
                                    c(ResourceUtils.getColor(R.color.sushi_white))
                                    c = ActivityOptions.makeCustomAnimation(
                                        activity,
                                        R.anim.slide_in_bottom_fast,
                                        R.anim.no_anim
                                    )
                                    b(activity)
                                }.build()
                                val apayRequestContext = APayRequestContext.create(activity, merchantId, customTabsUi)
                                // The charge result comes back under the same
                                // walletInvokeRequestCode as the other wallet flows.
                                activity.startActivityForResult(AmazonPayManager.getChargeIntent(apayRequestContext, url), activity.walletInvokeRequestCode)
                            } else {
                                PaymentsAnalytics.trackWalletEvent(
                                    "SDKAmazonPayInvokeFlowIntentFailed",
                                    result.packageName,
                                    result.walletType,
                                    result.orderId,
                                    null
                                )
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as NoneEligibleFragment
                val it = result as Boolean
                val isShow = it
                // Index 9 toggles the progress view.
                fragment.progressView?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
            }
            10 -> {
                val fragment = target as RetryFragment
                val it = result as Boolean
                val isShow = it
                // Index 10 toggles the no-content view.
                fragment.noContentView.setVisibility(if (isShow) View.VISIBLE else View.GONE)
            }
            else -> {
                // The fallback branch binds title and subtitle, then loads the background image,
                // or hides the image view when no URL is given.
                val fragment = target as CardTokenisationFragment
                val it = result as HeaderData
                val headerData = it
                PaymentsUtils.bindText(fragment.title, headerData.title, null)
                PaymentsUtils.bindText(fragment.subtitle, headerData.subtitle, null)
                val bgImageUrl = headerData.bgImageUrl
                if (bgImageUrl != null) {
                    ZImageLoader.loadImageUrl(fragment.image, bgImageUrl, null)
                } else {
                    fragment.image.setVisibility(View.GONE)
                }
            }
        }
    }
}
