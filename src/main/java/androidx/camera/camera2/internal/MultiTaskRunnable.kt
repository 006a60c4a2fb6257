/*
 * Runs one of three unrelated UI or camera tasks on run(), chosen by kind, with target, first and
 * second cast to the types that task expects, so a kind paired with the wrong objects fails with a
 * ClassCastException. Kind 0 marks a camera use case active in the attach state and then refreshes
 * the capture session config. Kind 1 measures how much of an offer coupon's box lies outside a
 * region bounded by the screen width and a vertical band around a point, and reports that share as
 * a tracking event. Any other kind colours and pads a tab item's title and tag for its selected
 * state.
 */
package androidx.camera.camera2.internal

import android.graphics.Point
import android.view.View
import androidx.camera.core.impl.SessionConfig
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import kotlin.math.abs

class MultiTaskRunnable(val target: Any, val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val t1 = target as Camera2CameraImpl
                val id = first as String
                val sessionConfig = second as SessionConfig
                t1.debugLog("Use case $id ACTIVE")

                // The map entry for id is created from sessionConfig only when absent, so the
                // steps below always find an entry for this use case.
                val attachState = t1.mUseCaseAttachState
                val useCaseMap = attachState.mAttachedUseCasesToInfoMap
                var attachInfo = useCaseMap.get(id) as androidx.camera.core.impl.i1.a_2?
                if (attachInfo == null) {
                    attachInfo = androidx.camera.core.impl.i1.a_2(sessionConfig)
                    useCaseMap.put(id, attachInfo)
                }
                attachInfo.c = true
                attachState.d(id, sessionConfig)
                // Runs last so the capture session is rebuilt from the attach state already
                // changed by the two steps above.
                t1.updateCaptureSessionConfig()
            }
            1->{
                val t1 = target as CrystalTopFragmentV2
                val offerSnippetData = first as OfferSnippetData

                val value = second as Point
                // Half of the map camera value, or 0 when the view model or value is missing; the
                // band checked below spans value.y minus this to value.y plus this.
                val offset = (t1.viewModel?.getMapCameraLiveData()?.value ?: 0) / 2


                val heightOfCoupon = offerSnippetData.getHeight()+offerSnippetData.getImageViewHeight()
                // kk is the part of the coupon's width inside 0 to screen width: with screen 1080,
                // x 900 and width 300 it is 180, with x -50 and width 300 it is 250, and fully off
                // screen it is 0.
                val kk = if(offerSnippetData.getX()+offerSnippetData.getWidth()>(AtomicViewUtils.getScreenWidth())){
                    if(offerSnippetData.getX()<(AtomicViewUtils.getScreenWidth())){
                        AtomicViewUtils.getScreenWidth()-offerSnippetData.getX().toInt()
                    }else{
                        0
                    }
                }else if(offerSnippetData.getX()<0){
                    if(offerSnippetData.getX()+offerSnippetData.getWidth()>0){
                        offerSnippetData.getWidth()-abs(offerSnippetData.getX().toInt())
                    }else{
                        0
                    }
                }
                else{
                    offerSnippetData.getWidth()
                }

                // wi is the coupon height measured against the band: a top of 500 with band 400 to
                // 600 and height 150 gives 600 - 500 = 100, a box that lies fully inside the band
                // keeps its whole height, and one fully outside gives 0.
                val wi = if(offerSnippetData.getY()+heightOfCoupon>(value.y+offset)){
                    if(offerSnippetData.getY()<(value.y+offset)){
                        ((value.y+offset)-offerSnippetData.getY()).toInt()
                    }else{
                        0
                    }
                }else if(offerSnippetData.getY()<(value.y-offset)){
                    if(offerSnippetData.getY()+heightOfCoupon>(value.y-offset)){
                        (offerSnippetData.getY()+heightOfCoupon).toInt() -(value.y-offset)
                    }else{
                        0
                    }
                }
                else{
                    heightOfCoupon
                }
                val areaOfInvisibleRegion=kk*wi
                // Whatever part of the coupon box is not in the kk by wi rectangle; a coupon 200
                // by 100 lying wholly on screen and in the band gives 20000 - 20000 = 0.
                val areaOfOutsideRegion=offerSnippetData.getWidth()*heightOfCoupon-areaOfInvisibleRegion

                val totalCouponArea=(offerSnippetData.getWidth()*heightOfCoupon)

                // check throws IllegalStateException for a zero total area, which the catch turns
                // into a logged -1 so the event is still sent; otherwise 5000 outside of 20000
                // gives 25.0.
                val percentage =try {check(totalCouponArea != 0); (areaOfOutsideRegion.toFloat().div(totalCouponArea.toFloat())) *100}
                                catch (e:Exception){
                                AtomicLibInit.log("calculated coupon area is : ${totalCouponArea.toFloat()}")
                                (-1).toFloat()}

                 OrderTrackingSDK.getCommunicator().trackEvent(
                     "O2CrystalCouponsInSafeAreaEvent",
                     offerSnippetData.getSnippetId(),
                     percentage.toString()
                 )
            }

            else -> {
                val view = target as View
                val item = first as TabSnippetItemDataType7?
                val presentor = second as ZTabSnippetType7

                val tvTitle = view.findViewById<ZTextView?>(R.id.title)

                var finalItemColor: Int

                // A null item, or one whose isSelected() is not true, is styled as unselected.
                val isSelected = item != null && item.isSelected() == true
                if (isSelected) {
                    // Colour from the tab config for the current state, falling back to a fixed
                    // resource colour when the config or its colour is missing.
                    finalItemColor = AtomicViewUtils.getColorFromData(
                        presentor.context,
                        presentor.currentData?.getTabConfig()?.getSelectedTextColor()
                    ) ?: ContextCompat.getColor(presentor.context, R.color.sushi_white)
                }
                else {
                    finalItemColor = AtomicViewUtils.getColorFromData(
                        presentor.context,
                        presentor.currentData?.getTabConfig()?.getUnselectedTextColor()
                    ) ?: ContextCompat.getColor(presentor.context, R.color.sushi_grey_900)
                }
                tvTitle?.setTextColor(finalItemColor)

                val tagView = view.findViewById<ZTag?>(R.id.tag)
                // Tag styling data follows the same selected state as the title.
                var tagViewBG = if (isSelected) item?.getSelectedTagData() else item?.getUnSelectedTagData()
                // -1 is passed when the tag data has no colour data.
                tagView?.setTagColor(tagViewBG?.tagColorData?.let {
                    AtomicViewUtils.getColorFromData(presentor.context, it)
                } ?:-1)

                tagView?.setBorderColor(tagViewBG?.borderColor?.let {
                    AtomicViewUtils.getColorFromData(presentor.context, it)
                }?: ContextCompat.getColor(presentor.context, R.color.sushi_grey_200))

                tagView?.setTextColor(
                    AtomicViewUtils.getColorFromData(
                        presentor.context,
                        tagViewBG?.tagText?.color
                    ) ?: ContextCompat.getColor(
                        presentor.context,
                        R.color.sushi_green_600
                    )
                )

                // Padding is set only when the layout has a tag view, since setPaddingRes takes a
                // non-null view.
                if (tagView != null) {
                    AtomicViewUtils.setPaddingRes(
                        tagView,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.dimen_one_point_five,
                        bottom = R.dimen.dimen_one_point_five
                    )
                }
            }
        }
    }
}
