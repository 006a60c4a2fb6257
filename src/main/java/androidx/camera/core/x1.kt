/*
 * Runs one of several unrelated jobs from a single Runnable. The integer code given at
 * construction picks a branch of run, and the two untyped captured values are cast to the types
 * that branch needs. The branches forward a surface request, open the report-error screen from a
 * deep-link Uri, hand an EditText to a matcher, pass action data to a view model, show the
 * location search fragment, relay search text, start batched RecyclerView change animations, or
 * resize a retry bottom sheet. The fields are fixed at construction, and the branches share no
 * state.
 */
package androidx.camera.core

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ReportErrorInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.ReportError
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils as AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewChangeAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldChangeAnimatorListener

import java.util.ArrayList
import java.util.HashMap

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Posted task whose work is selected by [a]; [b] and [c] hold the captured values.
 */
class x1 : java.lang.Runnable {
    /**
     * Values 0 to 6 each have their own branch in run, and any other value falls through to the
     * retry-sheet branch.
     */
    @JvmField val a: Int
    /**
     * Cast in run to whatever the chosen branch expects, so a value of another type throws
     * ClassCastException. Many branches dereference it with !!, where null throws
     * NullPointerException.
     */
    @JvmField val b: Any?
    @JvmField val c: Any?
    constructor(a: Int, b: Any?, c: Any?) {
        this.a = a
        this.b = b
        this.c = c
    }

    override fun run() {
        when (a) {
            0 -> {
                (b as androidx.camera.view.r).a(c as SurfaceRequest.f_2?)
            }
            1 -> {
                // The router serves both as the Context for the Intent and as the launcher. A null
                // Uri launches nothing.
                val deepLinkRouter = b as DeepLinkRouter
                val uri = c as Uri?
                if (uri != null) {
                    // Each distinct query parameter name maps to the first value the Uri finds for
                    // it, so ?a=1&a=2 yields a to "1". A Uri without a query gives an empty map.
                    val queryParams = HashMap<String, String?>()
                    if ((uri.queryParameterNames != null) && uri.queryParameterNames.size > 0) {
                        val queryParameterNames = uri.queryParameterNames
                        if (queryParameterNames != null) {
                            for (key in queryParameterNames) {
                                queryParams[key] = uri.getQueryParameter(key)
                            }
                        }
                    }

                    val initModel = ReportErrorInitModel(queryParams)
                    val intent = Intent(deepLinkRouter, ReportError::class.java)
                    intent.putExtra("init_model", initModel)
                    // A last path segment that does not parse as an Int is ignored. For example, a
                    // path ending in "/1234" gives res_id 1234. With no path segment, res_id is
                    // left out.
                    if (uri.lastPathSegment != null) {
                        uri.lastPathSegment!!.toIntOrNull()?.let { intent.putExtra("res_id", it) }
                    }

                    deepLinkRouter.launchIntent(intent)
                }

            }
            2 -> {
                val activityView = b as View?
                val metadataMatcher = c as com.facebook.appevents.aam.d_2?
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.d_2::class.java)) {
                    return
                } else {
                    try {
                        if (activityView is EditText) {
                            metadataMatcher!!.b(activityView)
                            return
                        } else {
                            return
                        }
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.d_2::class.java, th)
                        return
                    }
                }
            }
            3 -> {
                val crystalFragmentV2VMImpl = b as CrystalFragmentV2VMImpl?
                val actionItemData = c as ActionItemData
                // Forwards the captured action unchanged; a null view model throws at the !!.
                crystalFragmentV2VMImpl!!.handleActionItemData(actionItemData)
            }
            4 -> {
                val locationSearchActivity = b as LocationSearchActivity
                val locationActivityConfig = c as LocationSearchActivityStarterConfig
                val f =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                locationSearchActivity.binding.container.setTranslationZ(f)
                // The starter config becomes the new fragment's argument Bundle, and the fragment
                // is placed in changeLocationContainer under the tag ChangeLocationFragment.
                val th = StarterConfigUtils.toBundle(locationActivityConfig)
                val locationSearchFragment = LocationSearchFragment()
                locationSearchFragment.setArguments(th)
                ActivityUtils.showFragment(
                    locationSearchFragment,
                    locationSearchActivity.binding.changeLocationContainer.id,
                    locationSearchActivity.getSupportFragmentManager(),
                    "ChangeLocationFragment"
                )
                // The panel is paired with saveAddressContainer only when that container is
                // VISIBLE. Both GONE and INVISIBLE choose addAddressContainer.
                if (locationSearchActivity.binding.saveAddressContainer
                        .getVisibility() == View.VISIBLE
                ) {
                    locationSearchActivity.setupPanelLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.saveAddressContainer,
                        locationActivityConfig
                    )
                } else {
                    locationSearchActivity.setupPanelLayout(
                        locationSearchActivity.binding.changeLocationContainer,
                        locationSearchActivity.binding.addAddressContainer,
                        locationActivityConfig
                    )
                }
                // Dim and status-bar theme are applied after the panel setup, and the theme
                // follows isLocationFullScreen from the same config.
                locationSearchActivity.setDimVisible(true)
                locationSearchActivity.setStatusBarTheme(locationActivityConfig.isLocationFullScreen)
            }
            5 -> {
                val vSearchBar = b as VSearchBar?
                val query = c as String?
                val vSearchBarListener = vSearchBar!!.textChangeListener
                // With no listener set, nothing happens; with a listener, a null query throws at
                // the !!.
                vSearchBarListener?.onTextChanged(query!!)
            }
            6 -> {
                val changes = b as ArrayList<BounceBackItemAnimatorV2.ChangeInfo>
                val bounceBackItemAnimatorV2 = c as BounceBackItemAnimatorV2
                for (it in changes) {

                    // A change may lack its old or new holder, and a missing holder skips that
                    // half of the animation.
                    val viewHolder = it.oldHolder
                    val view2 = if (viewHolder == null) null else viewHolder.itemView
                    val view3 = if (it.newHolder == null) null else it.newHolder?.itemView

                    val propertyAnimatorSetter =
                        bounceBackItemAnimatorV2.changeAnimations
                    val animatorDuration = bounceBackItemAnimatorV2.changeDuration
                    // The old view moves by the position delta and fades to 0, so fromX 10 and toX
                    // 40 give translationX 30. Its holder is added to changeAnimations before the
                    // animation starts.
                    if (view2 != null) {
                        val oldAnimator = view2.animate()
                            .setDuration(animatorDuration)
                        propertyAnimatorSetter.add(it.oldHolder)
                        oldAnimator.translationX((it.toX - it.fromX).toFloat())
                        oldAnimator.translationY((it.toY - it.fromY).toFloat())
                        oldAnimator.alpha(0f).setListener(
                            OldChangeAnimatorListener(
                                bounceBackItemAnimatorV2,
                                it,
                                oldAnimator,
                                view2
                            )
                        ).start()
                    }
                    // The new view animates from its current translation back to 0,0 and to full
                    // alpha, over the same changeDuration as the old view.
                    if (view3 != null) {
                        val newAnimator = view3.animate()
                        propertyAnimatorSetter.add(it.newHolder)
                        newAnimator.translationX(0f)
                            .translationY(0f)
                            .setDuration(animatorDuration)
                            .alpha(1f)
                            .setListener(
                                NewChangeAnimatorListener(
                                    bounceBackItemAnimatorV2,
                                    it,
                                    newAnimator,
                                    view3
                                )
                            )
                            .start()
                    }

                }
                // Only after every animation in the batch has started is the list emptied and
                // removed from changesList.
                changes.clear()
                bounceBackItemAnimatorV2.changesList.remove(changes)
            }
            else -> {
                val manualRetryV2fragment = b as RetryV2BottomSheetFragment?
                val d2 = c as Double?
                val view = manualRetryV2fragment!!.view
                if (view != null) {
                    if (d2 != null) {
                        // The ratio scales the screen height and is truncated, so 2000 px times
                        // 0.6 gives 1200. That value is handed with the fragment and view to j_2,
                        // posted on the view.
                        val screenHeight = (AtomicUiUtils.getScreenHeight() * d2).toInt()
                        view.post(androidx.camera.camera2.internal.compat.j_2(manualRetryV2fragment, screenHeight, view))
                    } else {
                        val layoutParams = view.layoutParams
                        // Without a ratio, the height is reset to WRAP_CONTENT. The params are
                        // reassigned only when they exist and differ, so an unchanged height
                        // causes no new layout request.
                        if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            view.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }


}
