/*
 * Runs one of two deferred actions chosen by kind. Kind 0 matches kind 0 of DispatchRunnable,
 * except that it clears the provider's saved cart at the given position. Any other kind builds an
 * Overlay by calling g on owner with the position and payload bytes, then stores it in the shared
 * map under its a() key.
 */
package com.application.zomato.app.orderkit

import com.google.firebase.firestore.local.e0
import com.google.firebase.firestore.model.mutation.Overlay
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import java.io.Serializable

// kind selects which deferred action runs on owner, payload, position and arg
class DispatchTask(val owner: Any?, val payload: Serializable?, val position: Int, val arg: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val provider = owner as SavedCartAerobarProviderImpl
                val aeroBarData = payload as AeroBarData
                val identifier = arg as SavedCartIdentifier?
                provider.getAeroBar().removeAeroBar(aeroBarData)
                PreferencesManager.clearSavedCartPreference()
                provider.clearSavedCartAt(position, identifier)
            }
            else -> {
                val overlayBytes = payload as ByteArray
                val newOverlays = arg as MutableMap<Any?, Overlay>
                val overlay = (owner as e0).g(position, overlayBytes)
                // Locking the map lets several tasks fill it at the same time; a later overlay
                // with the same key replaces the earlier one.
                synchronized(newOverlays) { newOverlays[overlay.a()] = overlay }
            }
        }
    }
}
