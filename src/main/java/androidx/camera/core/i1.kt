/*
 * Dispatches one of fifteen numbered actions, plus a fallback, on a target fixed at construction:
 * actionId picks a branch and target is cast to the type that branch needs, failing with
 * ClassCastException on a mismatch. The actions are independent of each other, covering teardown
 * under a lock, clearing a one-shot callback, starting a payment browser charge, showing a
 * keyboard, resizing or styling views, creating a database table, and triggering fetches or height
 * updates. Branches that read view sizes depend on layout having already happened when run()
 * executes.
 */
package androidx.camera.core

import android.content.Context

import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryVideoPlayerHelper
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

import timber.log.Timber

class i1(
    val target: Any,
    val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {

            0 -> {
                val closeTarget = target as k1
                // Teardown happens while holding the lock on m and only while n is false; n is set
                // after close, release and a() all return, so repeated runs skip the work, but if
                // any of them throws, n stays false and a later run starts over.
                synchronized(closeTarget.m) {
                    if (!closeTarget.n) {
                        closeTarget.o.close()
                        closeTarget.p.release()
                        closeTarget.t.a()
                        closeTarget.n = true
                    }
                }
            }

            1 -> {
                val viewImplementation = target as androidx.camera.view.b0
                // The stored callback is invoked once and then cleared, so a second run finds null
                // and does nothing.
                val callback = viewImplementation.g
                if (callback != null) {
                    (callback as androidx.camera.view.s).a()
                    viewImplementation.g = null
                }
            }

            2 -> {
                val context = target as Context
                val executor = androidx.privacysandbox.ads.adservices.adselection.b_2(1)
                val diagnostics = androidx.profileinstaller.g_2.a
                androidx.profileinstaller.g_2.b(context, executor, diagnostics, false)
            }

            3 -> {
                val aPayBrowserActivity = target as APayBrowserActivity
                Timber.d("Init charge Context ClientID:", aPayBrowserActivity.gd())
                try {
                    // Starts the charge with a request context built from the activity and the
                    // shared custom tabs intent; an APayError from this call is the only failure
                    // caught here.
                    com.amazon.apay.hardened.manager.a_2.a(aPayBrowserActivity).c(
                        APayRequestContext.create(
                            aPayBrowserActivity,
                            aPayBrowserActivity.gd(),
                            AmazonPayManager.customTabsIntent
                        ),
                        aPayBrowserActivity.a.d
                    )
                } catch (e: APayError) {
                    // On failure it records a failure event, reports a BROWSING_EXPERIENCE error
                    // carrying the exception's message, and finishes the activity.
                    com.amazon.apay.hardened.manager.b_2.a("PaymentFailure", "KUBER_HARDENED_SDK.CHARGE_OPERATION")
                    aPayBrowserActivity.jd(
                        APayError.ErrorType.BROWSING_EXPERIENCE,
                        "START_BROWSING_ERROR",
                        e.message,
                        e
                    )
                    aPayBrowserActivity.finish()
                }
            }

            4 -> {
                val fragment = target as UpdateContact2FAFragment
                // binding is null once the fragment's view is gone, and the resulting null field
                // is passed to showKeyboard as is.
                val field = fragment.binding?.inputField
                KeyboardUtils.showKeyboard(field)
            }

            5 -> {
                val deliveryVideoPlayerHelper = target as DeliveryVideoPlayerHelper
                // Height and width are both set to half the root's current height, giving a square
                // box: a 900 px root gives 450 x 450, and integer division means 901 also gives
                // 450. Reassigning layoutParams makes the view request a new layout; null params
                // skip the resize.
                val layoutParams = deliveryVideoPlayerHelper.binding.videoContainer.layoutParams
                if (layoutParams != null) {
                    layoutParams.height =
                        deliveryVideoPlayerHelper.binding.root.height / 2
                    layoutParams.width =
                        deliveryVideoPlayerHelper.binding.root.height / 2
                    deliveryVideoPlayerHelper.binding.videoContainer.layoutParams = layoutParams
                }
            }

            6 -> {
                val migration = target as com.google.firebase.firestore.local.w0
                // The composite primary key lets each collection_id and parent pair appear only
                // once; without IF NOT EXISTS the statement throws if the table already exists, so
                // this step may run only once per database.
                migration.a.execSQL(
                    "CREATE TABLE collection_parents (" +
                            "collection_id TEXT, " +
                            "parent TEXT, " +
                            "PRIMARY KEY(collection_id, parent)" +
                            ")"
                )
            }

            7 -> {
                val fragment = target as DineTableReviewTabFragment
                fragment.viewModel.fetchData()
            }

            8 -> {
                val fragment = target as MenuSearchFragment
                // A detached fragment or a finishing or destroyed activity turns the call into a
                // no-op before the loader is hidden and search loading is cleared.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null &&
                        !activity.isFinishing &&
                        !activity.isDestroyed
                    ) {
                        MenuSearchFragment.toggleLoader(fragment, false, 0)
                        fragment.viewModel?.setSearchLoading(false)
                    }
                }
            }

            9 -> {
                val fragment = target as SearchV14Fragment
                // Only the top padding is cleared; a null video container skips it.
                fragment.videoContainer?.let { ViewUtils.setPaddingTop(0, it) }
            }

            10 -> {
                val view = target as HorizontalPillView
                // A missing pill list makes findViewById return null and the scroll is skipped.
                view.findViewById<ZTouchInterceptRecyclerView?>(R.id.pillRv)
                    ?.smoothScrollToPosition(0)
            }

            11 -> {
                val sheet = target as BaseGenericBottomSheet
                sheet.updateSheetHeight()
            }

            12 -> {
                val tile = target as ResCardCarouselView
                // Sets the pressed state on the tile; nothing in this branch resets it.
                tile.setPressed(true)
            }

            13 -> {
                val card = target as ZV2ResCardCarouselType3
                card.setPressed(true)
            }

            14 -> {
                val indicator = target as ViewPager2OverflowIndicator
                val defaultRadius =
                    indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the current height gives a pill shape; the division happens on Int before
                // conversion, so a height of 45 gives 22.0. Before layout the height is 0, and the
                // large corner radius dimension is used instead.
                val radius = (indicator.getHeight() / 2).toFloat().let {
                    if (it > 0f) it else defaultRadius
                }
                ViewUtils.setRoundedBackground(radius, indicator.indicatorColor, indicator)
            }

            else -> {
                // Any other id, including negatives, treats target as a no-argument function,
                // calls it and discards its result.
                val function = target as Function0<*>
                function.invoke()
            }
        }
    }
}
