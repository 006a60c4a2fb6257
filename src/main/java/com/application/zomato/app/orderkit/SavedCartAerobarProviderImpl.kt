package com.application.zomato.app.orderkit

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.ClearCartActions
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

/** Puts the saved carts on the aerobar and takes them off again; the aerobar's "clear all" asks before clearing them. */
class SavedCartAerobarProviderImpl(private val aeroBar: AeroBar = AeroBar.instance) : MultiCardAeroBarView.AeroBarClickListener {

    /** The saved carts on the aerobar, in the order shown. */
    val savedCarts = ArrayList<AeroBarData>()

    /** Told whenever the user has cleared a cart. */
    var cartClearedListener: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())

    fun getAeroBar(): AeroBar = aeroBar

    /** Puts a bar on the aerobar for each saved cart of the [identifier] not shown yet; the carts shown. */
    fun loadSavedCarts(identifier: SavedCartIdentifier = SavedCartIdentifier.O2_CART): List<AeroBarData> {
        val prefix = ZUtilKT.savedCartKey(0, identifier).removeSuffix("0")
        PreferencesManager.prefs.all.keys.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }
            .filter { resId -> savedCarts.none { it.resID == resId } }
            .forEach { resId -> AeroBarData(resId).also { savedCarts.add(it); aeroBar.aeroBarDataList.add(it) } }
        aeroBar.refresh()
        return savedCarts
    }

    /** One cart is cleared through its own dialog; several through one dialog for all, each cart then taken off. */
    override fun onClearAllClicked(resIds: List<String>?, count: Int, callback: MultiCardAeroBarView.ClearAllCallback) {
        val context = callback.view.context
        if (count <= 1) {
            showClearCartDialog(context, SavedCartIdentifier.O2_CART, savedCarts.firstOrNull() ?: return)
            return
        }
        showClearCartsDialog(context, ArrayList(resIds.orEmpty()), object : ClearCartActions.ClearListener {
            override fun onClearClicked() {
                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    savedCarts.indices.reversed().forEach { removeSavedCartAt(it, SavedCartIdentifier.O2_CART, savedCarts[it]) }
                } else {
                    savedCarts.toList().forEach { removeSavedCarts(SavedCartIdentifier.O2_CART, it) }
                }
                callback.onCleared()
            }
        })
    }

    fun clearSavedCart(identifier: SavedCartIdentifier?) {
        savedCarts.clear()
        ZUtilKT.deleteSavedCart(identifier)
    }

    fun clearSavedCartAt(position: Int, identifier: SavedCartIdentifier?) {
        if (position !in savedCarts.indices) return
        val removed = savedCarts.removeAt(position)
        ZUtilKT.deleteSavedCartForRes(removed.resID?.toIntOrNull() ?: -1, identifier)
    }

    fun onCartCleared() {
        cartClearedListener?.invoke()
    }

    /** Asks the user before clearing the cart of the bar. */
    fun showClearCartDialog(context: Context, identifier: SavedCartIdentifier?, aeroBarData: AeroBarData): ZCustomDialog {
        val dialog = ZCustomDialog(context, "Clear cart?", "Clear", "Keep")
        dialog.dialogActionListener = ClearCartDialogHandler(this, identifier, aeroBarData)
        dialog.show()
        return dialog
    }

    /** Asks the user before clearing the carts of [items]; [callback] hears a confirmed clear. */
    fun showClearCartsDialog(context: Context, items: ArrayList<String>, callback: ClearCartActions.ClearListener?): ZCustomDialog {
        val dialog = ZCustomDialog(context, "Clear carts?", "Clear", "Keep")
        dialog.dialogActionListener = ClearCartDialogListener(items, callback)
        dialog.show()
        return dialog
    }

    /** Takes the bar off the aerobar and drops every saved cart of the identifier. */
    fun removeSavedCarts(identifier: SavedCartIdentifier?, aeroBarData: AeroBarData) {
        handler.post(DispatchRunnable(0, identifier, this, aeroBarData))
    }

    /** Takes the bar off the aerobar and drops the saved cart at [position]. */
    fun removeSavedCartAt(position: Int, identifier: SavedCartIdentifier?, aeroBarData: AeroBarData) {
        handler.post(DispatchTask(this, aeroBarData, position, identifier, 0))
    }
}
