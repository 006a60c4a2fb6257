/*
 * A single Runnable that carries many unrelated deferred actions. The constructor stores an
 * integer selector, a target and a payload, and run() switches on the selector, casts target and
 * payload to the types that branch expects, and performs that one action. The branches share no
 * state, and an instance keeps nothing beyond its three constructor values. Callers must pair each
 * selector with a matching target and payload, because a mismatch only shows up at run time as a
 * ClassCastException. A selector outside 0 to 10, negative values included, falls to the last
 * branch.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.ImageView
import androidx.camera.core.TargetRunnable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import io.grpc.ManagedChannel
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.RetryViewHeightRunnable
import java.util.Arrays
import java.util.concurrent.Future

/**
 * taskType picks the branch in run(). target and payload are untyped and are checked only by the
 * casts inside that branch.
 */
class r(@JvmField val taskType: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        when(taskType) {
            0 -> {
                val callbackWrapper = target as i_2.c_2
                // The session is nullable and is passed on to onConfigureFailed unchanged.
                val session = payload as CameraCaptureSession?
                callbackWrapper.a.onConfigureFailed(session)
            }

            1 -> {
                val interop = target as androidx.camera.camera2.interop.e_2
                // Generic types are erased, so this cast checks only that payload is a Completer
                // and does not check its type argument.
                @Suppress("UNCHECKED_CAST")
                val completer = payload as CallbackToFutureAdapter.Completer<Void>?
                interop.b(completer)
            }

            2 -> {
                val wrapper = target as androidx.work.impl.m0
                val innerFuture: Future<*> = payload as com.google.common.util.concurrent.ListenableFuture<*>
                // Propagate cancellation of the outer result future to the inner one
                if (wrapper.q.a is AbstractFuture.b_2) {
                    // Passing true lets the inner future interrupt its task if that task is
                    // already running.
                    innerFuture.cancel(true)
                }
            }

            3 -> {
                val activity = target as ResMenuCartActivity
                @Suppress("UNCHECKED_CAST")
                val items = payload as List<Nothing>
                // The list is reset before updateList receives the new items, so the update starts
                // from whatever state resetList leaves.
                activity.resetList()
                activity.updateList(items)
            }

            4 -> {
                val client = target as com.google.firebase.firestore.core.h_2
                val user = payload as com.google.firebase.firestore.auth.d_2
                // Assert.b fails with this message when the sync engine has not been created, so
                // nothing below runs on a null engine.
                Assert.b(client.f != null, "SyncEngine not yet initialized")
                Logger.a("FirestoreClient", "Credential changed. Current user: %s", user.a)
                val syncEngine = client.f
                // The user is stored even when it is equal to the previous one. In that case the
                // cleanup below is skipped, but the remote-stream restart at the end still runs.
                val userChanged = !syncEngine.m.equals(user)
                syncEngine.m = user
                if (userChanged) {
                    // Fail every task still waiting for pending writes of the previous user
                    val pendingWritesCallbacks = syncEngine.k
                    for (entry in pendingWritesCallbacks.entries) {
                        @Suppress("UNCHECKED_CAST")
                        for (source in entry.value as List<TaskCompletionSource<*>>) {
                            source.setException(FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                FirebaseFirestoreException.Code.CANCELLED))
                        }
                    }
                    // The map is cleared after every source has been failed, so no callback from
                    // the previous user is completed twice or left waiting.
                    pendingWritesCallbacks.clear()
                    val localStore = syncEngine.a_5
                    // The batches are read before localStore.c(user) switches the user, so
                    // oldBatches holds the previous user's mutations and newBatches holds the new
                    // user's mutations.
                    val oldBatches = localStore.c.j()
                    localStore.c(user)
                    // Both start tasks are handed to localStore.a.k with a label, and newBatches
                    // is read only after both have been submitted.
                    val startIndexManager = TargetRunnable(localStore, 6)
                    localStore.a.k("Start IndexManager", startIndexManager)
                    val startMutationQueue = androidx.room.s(localStore, 2)
                    localStore.a.k("Start MutationQueue", startMutationQueue)
                    val newBatches = localStore.c.j()
                    // Collect the keys touched by the mutations of both users
                    var changedKeys = com.google.firebase.firestore.model.i_2.c
                    for (batches in Arrays.asList(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (mutation in batch.d) {
                                changedKeys = changedKeys.b(mutation.a)
                            }
                        }
                    }
                    // The merged keys go through localStore.f.b, and the result is passed to
                    // syncEngine.h with a null second argument.
                    syncEngine.h(localStore.f.b(changedKeys), null)
                }
                val remoteStore = syncEngine.b
                // The streams restart only while remoteStore.f is set, whether or not the user
                // changed.
                if (remoteStore.f) {
                    Logger.a("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
            }

            5 -> {
                val channelHolder = target as com.google.firebase.firestore.remote.GrpcCallProvider
                val channel = payload as ManagedChannel?
                channelHolder.a(channel)
            }

            6 -> {
                val messaging = target as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val task = payload as TaskCompletionSource<Any?>
                // Any Exception thrown by messaging.a() fails the task instead of leaving run(),
                // so the task is always completed. An Error is not caught.
                try {
                    task.setResult(messaging.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }

            7 -> {
                val collector = target as com.google.firebase.perf.session.gauges.a_2
                val timer = payload as Timer?
                val reading = collector.b(timer)
                // A null reading is dropped, so only non-null readings reach collector.a.
                if (reading != null) {
                    collector.a.add(reading)
                }
            }

            8 -> {
                val fragment = target as MenuCombosFragment
                val view = payload as View?
                val mediaList = fragment.combosData?.mediaList
                // A null mediaList counts as having media. Only a present, empty list selects 0.7.
                val hasNoMedia = mediaList != null && mediaList.size == 0
                val heightRatio = if (hasNoMedia) 0.7 else 0.9
                // For example, with a 2000 px screen the result is 1400 px when there is no media
                // and 1800 px otherwise.
                val maxHeight = (ViewUtils.getScreenHeight() * heightRatio).toInt()
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    CrystalViewUtils.setMaxHeight(recyclerView, maxHeight)
                }
                // If the view is null or its parent is not a View, the bottom-sheet setup is
                // skipped but the height below is still applied.
                val sheetView = view?.parent as? View
                if (sheetView != null) {
                    val behavior = BottomSheetBehavior.from(sheetView)
                    // The peek height equals the maximum height and is set without animation.
                    // skipCollapsed makes a hiding sheet skip the collapsed state.
                    behavior.setPeekHeight(maxHeight, false)
                    behavior.setSkipCollapsed(true)
                }
                ViewUtils.setHeight(view, maxHeight)
            }

            9 -> {
                val fragment = target as CrystalFragmentV2
                val transitionSet = payload as TransitionSet
                val overlayView = fragment.overlayView
                if (overlayView != null) {
                    overlayView.visibility = View.GONE
                }
                // beginDelayedTransition records the start state when it is called. The overlay
                // hidden just before is therefore not animated, and only later changes inside
                // rootContainer use transitionSet.
                TransitionManager.beginDelayedTransition(fragment.rootContainer, transitionSet)
            }

            10 -> {
                val fragment = target as LocationFragment
                val headerData = payload as LocationHeaderData
                // Nothing happens if the fragment is no longer alive, or if the header or its
                // profile image view cannot be found.
                if (fragment.isFragmentAlive()) {
                    val headerView = fragment.getHeaderView()
                    if (headerView != null) {
                        val profileImage = headerView.findViewById<ImageView>(R.id.profile_image)
                        if (profileImage != null) {
                            fragment.setProfileImage(profileImage, headerData.profileImageData,
                                LayoutConfigData(0, 0, 0, 0, R.dimen.size_12, R.dimen.size_12,
                                    R.dimen.size_12, R.dimen.sushi_spacing_micro))
                        }
                    }
                }
            }

            else -> {
                // This branch handles every taskType not matched above.
                val fragment = target as RetryFragment
                val view = payload as View
                val ratio = fragment.screenHeightRatio
                // For example, a ratio of 0.5 on a 1600 px screen gives 800. The height is
                // computed now but applied later by the runnable posted to the view.
                val height = (AtomicViewUtils.getScreenHeight() * ratio).toInt()
                view.post(RetryViewHeightRunnable(fragment, height, view))
            }
        }
    }
}
