/*
 * Runs one of several unrelated UI, analytics, storage or messaging tasks on a target object,
 * chosen by an integer action code fixed at construction. run() switches on action and casts
 * target to the type that branch expects, so each code must be paired with a target of the
 * matching type or the cast throws. Codes 0 through 14 each have their own branch, and any other
 * value, including a negative one, goes to the else branch, which expects a Paho service object.
 * Nothing is kept between calls beyond the two constructor values, so one instance can be run more
 * than once.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AnimatorUpdateHandler
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.GraphRequest
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView

import java.util.Locale

import org.eclipse.paho.client.mqttv3.MqttException
import org.json.JSONArray

/**
 * Every branch casts target to a non-null type, so a null target makes the cast throw whichever
 * code is chosen.
 */
class MultiActionRunnable(val target: Any?, val action: Int): Runnable {

    override fun run() {

        when (action) {

            0 -> {

                val self = target as t
                val set = self.l.h
                self.e(set)
            }

            1 -> {

                val self = target as androidx.room.r
                // this action always fails with a NullPointerException
                throw NullPointerException()

            }

            2 -> {
                val self = target as QrCaptureActivity

                ActivityHelper.hideKeyboard(self)

            }

            3 -> {

                val self = target as DeepLinkRouter

                // Reads the launch intent for the app's own package, finishes every activity in
                // this task affinity, starts that intent and then ends the process, so the app
                // comes back up from its launcher entry.
                val i = self.packageManager.getLaunchIntentForPackage(self.packageName)
                self.finishAffinity()
                self.startActivity(i)
                System.exit(0)
            }

            4 -> {

                val self = target as TabsFragment

                // Runs only while isOverlayAnimated is false; this branch never changes that flag
                // itself.
                if(!self.isOverlayAnimated){
                    // With no overlay view there is nothing to animate, so run() returns here.
                    val view = self.overlayView ?: return
                    // Animates an int from 0 up to the view's current height over 1000 ms; for a
                    // 400 px view the values run from 0 to 400, and each value goes to
                    // AnimatorUpdateHandler with code 1.
                    val heightAnimator = ValueAnimator.ofInt(0, view.height)
                    heightAnimator.duration = 1000
                    with(heightAnimator) {
                        addUpdateListener(AnimatorUpdateHandler(self, 1))
                        addListener(TabsFragment.OverlayAnimatorListener(self))
                        self.overlayAnimator = this
                    }

                    // The background colour is set and the stored animator started before the
                    // overlay is made visible, all within this one call.
                    self.overlayView?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_black))
                    self.overlayAnimator?.start()
                    self.overlayView?.visibility = View.VISIBLE
                }

            }

            5 -> {

                // Here target is a device session id string, not an owner object.
                val deviceSessionID = target as String

                // Returns at once when the crash-shield check on b_2 reports true; otherwise any
                // throwable from the body goes to the same crash-shield class in the catch below
                // instead of escaping run().
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.b_2::class.java)) {
                    return
                }

                try {
                    val extInfoEvent = Bundle()
                    val context: Context = com.facebook.k_2.a()

                    val attributionIdentifiers: AttributionIdentifiers? =
                        AttributionIdentifiers.a_2.a(context)
                    // extinfo is a JSON array in fixed order: model, anonymous id, API version
                    // "0", a "1" or "0" flag from e_2.c(), then language_country; a missing model
                    // or id becomes an empty string so the positions never shift, and a US English
                    // device ends the array with "en_US".
                    val extInfoArray = JSONArray()
                    extInfoArray.put(Build.MODEL ?: "")
                    val tryGetAnonymousID =
                        attributionIdentifiers?.a() ?: ""
                    extInfoArray.put(tryGetAnonymousID)

                    val api_version = "0"
                    extInfoArray.put(api_version)
                    extInfoArray.put(if (com.facebook.appevents.internal.e_2.c()) "1" else "0")
                    // A locale of null from the configuration falls back through the elvis just
                    // like an exception does.
                    val locale: Locale = try {
                        com.facebook.k_2.a().resources.configuration.locale
                    } catch (e: Exception) {
                        // fall back to the default locale
                        null
                    } ?: Locale.getDefault()
                    extInfoArray.put(locale.language + "_" + locale.country)

                    val extinfo = extInfoArray.toString()

                    extInfoEvent.putString("device_session_id", com.facebook.appevents.codeless.b_2.a())
                    extInfoEvent.putString("extinfo", extinfo)

                    // Targets the path "<deviceSessionID>/app_indexing_session", e.g.
                    // "abc123/app_indexing_session", with the bundle as parameters and no
                    // callback; Locale.US keeps the formatting independent of the device locale.
                    val graphRequest =
                        GraphRequest.c_2.i(String.format(Locale.US, "%s/app_indexing_session", *arrayOf<Any>(deviceSessionID)), extInfoEvent, null)

                    val responseJSON = graphRequest.c().b
                    // A missing response body gives null here, which the next line turns into
                    // false.
                    val isAppIndexingEnabled = responseJSON?.optBoolean("is_app_indexing_enabled", false)
                    com.facebook.appevents.codeless.b_2.g.set( isAppIndexingEnabled ?: false)


                    // When indexing is off the e field is cleared; when it is on and d exists,
                    // d.c() is called; h is reset to false in both cases, but only when nothing
                    // above threw.
                    if (!com.facebook.appevents.codeless.b_2.g.get()) {
                        com.facebook.appevents.codeless.b_2.e = null
                    } else if (com.facebook.appevents.codeless.b_2.d != null) {
                        com.facebook.appevents.codeless.b_2.d!!.c()
                    }

                    com.facebook.appevents.codeless.b_2.h = false
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.b_2::class.java, e)
                }

            }

            6 -> {

                val self = target as com.facebook.internal.k_2.a_2

                self.a()
            }

            7 -> {

                val self = target as SsMediaSource

                self.c()

            }

            8 -> {
                val self = target as com.google.android.exoplayer2.ui.r

                self.n.start()
            }

            9 -> {

                // Builds the target tables in one pass: targets with an index on canonical_id,
                // target_globals, and target_documents keyed by (target_id, path); none of the
                // statements use IF NOT EXISTS, so running this on a database that already has
                // these tables throws an SQLException.
                val sqLiteDatabase = (target as com.google.firebase.firestore.local.w0)
                    .a

                sqLiteDatabase.execSQL(
                    "CREATE TABLE targets (target_id INTEGER PRIMARY KEY, "
                            + "canonical_id TEXT, "
                            + "snapshot_version_seconds INTEGER, "
                            + "snapshot_version_nanos INTEGER, "
                            + "resume_token BLOB, "
                            + "last_listen_sequence_number INTEGER,"
                            + "target_proto BLOB)"
                )
                sqLiteDatabase.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                sqLiteDatabase.execSQL(
                    "CREATE TABLE target_globals ("
                            + "highest_target_id INTEGER, "
                            + "highest_listen_sequence_number INTEGER, "
                            + "last_remote_snapshot_version_seconds INTEGER, "
                            + "last_remote_snapshot_version_nanos INTEGER"
                            + ")"
                )

                sqLiteDatabase.execSQL(
                    "CREATE TABLE target_documents ("
                            + "target_id INTEGER, "
                            + "path TEXT, "
                            + "PRIMARY KEY (target_id, path)"
                            + ")"
                )
                // The reverse index serves lookups by path, while the primary key already serves
                // lookups by target_id.
                sqLiteDatabase.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")

            }

            10 -> {

                val self = target as AuthMetrics

                // Any failure while building or sending the auth metrics event is logged and
                // swallowed, so the thread running this never sees it.
                try {
                    Jumbo.trackEvent(
                        "app_auth_metrics",
                        null,
                        JumboHelper.buildEventPayload(self, Jumbo.config)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }

            }

            11 -> {
                val self = target as SmartMenuFragment

                // Skips the callback when the fragment is no longer added by the time this runs.
                if (self.isAdded) {
                    self.interactionListener?.onMenuLoaded()
                }

            }

            12 -> {

                val self = target as LocationMapFragment

                val set: Transition = Fade(Fade.IN).apply { setDuration(300L) }
                // beginDelayedTransition must come before the layout change so the 300 ms fade-in
                // captures mapContainer both before and after.
                TransitionManager.beginDelayedTransition(self.binding.mapContainer, set)
                // Reapplies the current mapLayoutState and forces a layout pass, giving the
                // pending transition a change to animate.
                self.updateMapLayout(self.mapLayoutState)
                self.binding.mapContainer.requestLayout()
            }

            13 -> {

                val self = target as RippleDrawable

                // An empty state array drops every state flag, such as pressed or focused, from
                // the ripple.
                self.setState(IntArray(0))

            }

            14 -> {

                val target = target as CarouselGalleryView
                CarouselGalleryView.scrollToNextItem(target)
            }

            else -> {

                val self = target as org.eclipse.paho.android.service.a_2

                System.currentTimeMillis()
                androidx.browser.trusted.g_2.e?.log(null)

                // When comms exists, a ping is sent through comms.i.a with a fresh b() callback; a
                // returned token ends run() here, while an exception is handed to comms.e and
                // treated like a null token, so the trailing log still runs.
                val comms = self.a
                if (comms != null) {
                    val pingCallback = org.eclipse.paho.android.service.a_2.b()
                    val token = try {
                        comms.i.a(pingCallback)
                    } catch (e: MqttException) {
                        comms.e(e)
                        null
                    } catch (e: Exception) {
                        comms.e(e)
                        null
                    }
                    if (token != null) {
                        return
                    }
                }

                androidx.browser.trusted.g_2.e?.log(null)

            }

        }

    }

}
