/*
 * A Runnable that performs one of eleven unrelated deferred actions, chosen by the integer kind,
 * and casts its two stored objects to the types that action expects. Callers build an instance
 * with a kind and two matching objects, then hand it to whatever executes Runnables. Kinds 0 to 9
 * each have their own branch, and every other value, negatives included, runs the gift-cart
 * branch. Each branch returns on its own, so exactly one action runs per call. A target or payload
 * of the wrong type fails with ClassCastException at the cast.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1qSDK
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.remoteconfig.ConfigUpdate
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.MenuSelectionRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuTrackingHelper
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationData
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.viewmodel.AddressFormUpdate
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.trySendBlocking

/** Runs one of several deferred actions, selected by [kind], on [target] with [payload]. */
public class v1(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    /**
     * Reads kind on every call, so a single instance always repeats the same action.
     */
    public override fun run() {
        when (this.kind) {
            0 -> {
                // Forwards the request info to the view's single-letter method through an
                // unchecked cast to androidx.camera.view.r, so the target must also be of that
                // type.
                val view = this.target as SurfaceRequest.g_2
                val info = this.payload as SurfaceRequest.f_2
                (view as androidx.camera.view.r).a(info)
                return
            }
            1 -> {
                // The header data may be null, and then nothing is tracked; the activity payload
                // is cast as non-null.
                val item = this.target as MenuCustomisationHeaderData?
                val menuCartActivity = this.payload as ResMenuCartActivity
                if (item != null) {
                    val itemId: String? = item.getItemId()
                    if (itemId != null) {
                        val eDVFragmentInternal = menuCartActivity.getSmartMenuFragment()
                        if (eDVFragmentInternal != null) {
                            var repo: MenuSelectionRepo? = eDVFragmentInternal.repo
                            var zMenuItem: ZMenuItem? = null
                            if (repo != null) {
                                zMenuItem = MenuSelectionRepo.getMenuItem(repo, itemId)
                            }
                            // Tracking happens only when the item id and the smart-menu fragment
                            // both exist. If the repo or the menu item is missing, the matching
                            // arguments are null, and the event is still sent.
                            SmartMenuTrackingHelper.trackMenuItemEvent(
                                if (eDVFragmentInternal.repo != null) eDVFragmentInternal.repo!!.getResId() else null,
                                if (zMenuItem != null) zMenuItem.getId() else null,
                                if (zMenuItem != null) zMenuItem.getMenuName() else null,
                                eDVFragmentInternal.getCategoryName(if (zMenuItem != null) zMenuItem.getCategoryId() else null)
                            )
                        }
                    }
                }
                return
            }
            2 -> {
                // Passes both objects straight to the static AFa1eSDK.b helper and does nothing
                // else.
                val cacheCallback = this.target as AFa1eSDK
                val sdkEvent = this.payload as AFf1qSDK
                AFa1eSDK.b(cacheCallback, sdkEvent)
                return
            }
            3 -> {
                val reference = this.target as DefaultDrmSessionManager.d_2
                val format = this.payload as Format
                val manager = reference.`this$0`
                // Acts only when the manager's p field is non-zero and the reference's c flag is
                // false. Otherwise the format is dropped and no session is created.
                if (manager.p != 0 && !reference.c) {
                    // The result of manager.e is stored on the reference before the reference is
                    // added to the manager's n collection, so anything reading n sees b already
                    // set.
                    reference.b = manager.e(manager.t!!, reference.a, format, false)
                    reference.`this$0`.n.add(reference)
                }
                return
            }
            4 -> {
                // Only delegates to the static h_2.a with the target and payload in that order.
                com.google.firebase.firestore.core.h_2.a(
                    this.target as com.google.firebase.firestore.core.h_2,
                    this.payload as com.google.firebase.firestore.core.p
                )
                return
            }
            5 -> {
                // The cast cannot be checked at runtime because of generic erasure.
                // trySendBlocking blocks the running thread until the channel accepts or is
                // closed, and its ChannelResult is discarded.
                @Suppress("UNCHECKED_CAST")
                (this.target as kotlinx.coroutines.channels.SendChannel<ConfigUpdate>).trySendBlocking(this.payload as ConfigUpdate)
                return
            }
            6 -> {
                val eDVFragment = this.target as EDVFragment
                val str = this.payload as String?
                if (eDVFragment.isAdded) {
                    eDVFragment.reviewButton.setText(str)
                    val button: TextView = eDVFragment.reviewButton
                    // 0 and 8 are View.VISIBLE and View.GONE. For example, null, "" or "   " hide
                    // the button, while "Rate" shows it.
                    val visibility = if (str != null && !str.isBlank()) 0 else 8
                    button.setVisibility(visibility)
                }
                return
            }
            7 -> {
                val fullPageAnimationActivity = this.target as FullPageAnimationActivity
                val booleanRef = this.payload as Ref.BooleanRef
                var fullPageAnimationData: FullPageAnimationData? = fullPageAnimationActivity.animationData
                if (fullPageAnimationData != null) {
                    // Dismiss actions run in list order. A null animationData or list skips them,
                    // but the timeout check below still runs.
                    var list: List<ActionItemData?>? = fullPageAnimationData.getDismissActionList()
                    if (list != null) {
                        for (action_first_attribute in list) {
                            fullPageAnimationActivity.handleAction(action_first_attribute)
                        }
                    }
                }
                // The timeout is handled only when the shared flag is true, after all dismiss
                // actions.
                if (booleanRef.element as Boolean) {
                    fullPageAnimationActivity.handleTimeout()
                }
                return
            }
            8 -> {
                val addressBookViewModel = this.target as AddressFormUpdate
                val addressFormActivity = this.payload as AddressFormActivity
                // First pass: for each change, the view model's item at that position is copied
                // into the adapter's list. A null item, adapter or list leaves that slot as it is.
                val it = addressBookViewModel.changes.iterator()
                while (it.hasNext()) {
                    val addressBookAttributeTM = it.next()
                    val universalRvData = ArrayUtils.getSafely(
                        addressBookAttributeTM.getPosition(),
                        addressBookViewModel.items
                    ) as UniversalRvData?
                    if (universalRvData != null) {
                        val universalAdapter = addressFormActivity.adapter
                        if (universalAdapter != null) {
                            var prodAssist = universalAdapter.items
                            if (prodAssist != null) {
                                prodAssist.set(addressBookAttributeTM.getPosition(), universalRvData)
                            }
                        }
                    }
                }
                // Second pass, run after every slot is replaced: each position is redrawn, with
                // the change object passed as the payload, so a bound row never reads a
                // half-updated list.
                for (addressBookAttributeTM in addressBookViewModel.changes) {
                    val universalAdapter: HelperAdapter? = addressFormActivity.adapter
                    universalAdapter?.notifyItemChanged(addressBookAttributeTM.getPosition(), addressBookAttributeTM)
                }
                return
            }
            9 -> {
                val drawable = this.target as Drawable
                val zV2ResCardType12 = this.payload as ZV2ResCardType12
                // Intrinsic width over height. For example, 1600 by 800 gives 2.0.
                val aspectRatio =
                    drawable.getIntrinsicWidth().toFloat() / drawable.getIntrinsicHeight().toFloat()
                val width: Int = AtomicViewUtils.getScreenWidth().toInt()
                val height = zV2ResCardType12.measuredHeight
                val bitmapWidth: Int = AtomicViewUtils.getScreenWidth()
                // Scaled height for a drawable stretched to the screen width. With a 1080 px
                // screen and an aspect ratio of 2.0, this is 540.
                val width2 = (width / aspectRatio).toInt()
                // Scale the drawable to the screen width, then crop it to the card's height.
                var bitmap: Bitmap
                // A non-bitmap drawable is drawn into a new ARGB_8888 bitmap at the scaled size.
                if (drawable !is BitmapDrawable) {
                    val bounds = drawable.getBounds()
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    bitmap = Bitmap.createBitmap(bitmapWidth, width2, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, bitmapWidth, width2)
                    drawable.draw(Canvas(bitmap))
                    // Restores the drawable's original bounds so that other users of the drawable
                    // keep their layout.
                    drawable.setBounds(left, top, right, bottom)
                } else if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                } else if (bitmapWidth == drawable.bitmap.width && width2 == drawable.bitmap.height) {
                    bitmap = drawable.bitmap
                } else {
                    bitmap = Bitmap.createScaledBitmap(drawable.bitmap, bitmapWidth, width2, true)
                }
                // Keeps the top strip, at most as tall as the card's measured height. For example,
                // a 540 px image on a 400 px card yields 1080 by 400, and a 300 px card's image
                // stays at 540.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, Math.min(height, width2))
                val view2 = zV2ResCardType12.roundedImageView
                view2.setImageBitmap(bitmap)
                // Makes the image view visible (0 is View.VISIBLE) only after its bitmap is set.
                view2.setVisibility(0)
                return
            }
            else -> {
                // The response may be null; the fragment is cast as non-null.
                val giftCartFragment = this.target as GiftCartFragment
                val giftCartPaymentStatusResponse: GiftCartPaymentStatusResponse? = this.payload as GiftCartPaymentStatusResponse?
                if (giftCartFragment.loaderView != null) {
                    giftCartFragment.loaderView!!.setVisibility(8)
                }
                if (giftCartFragment.viewModel != null) {
                    var giftViewModel = giftCartFragment.viewModel!!
                    var successAction: ActionItemData? = null
                    if (giftCartPaymentStatusResponse != null) {
                        successAction = giftCartPaymentStatusResponse.getSuccessAction()
                    }
                    // Runs even without a response, passing a null success action with true. There
                    // is no view model, so nothing beyond hiding the loader happens.
                    giftViewModel.handleSuccessAction(successAction, true)
                }
                return
            }
        }
    }
}
