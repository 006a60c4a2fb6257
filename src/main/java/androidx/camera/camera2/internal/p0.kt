/*
 * Small top-level helpers: arithmetic on a Float3, string building, Dagger provider creation and
 * parameter null checks. None of them keeps state, and each depends only on its arguments.
 */
@file:JvmName("p0")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.internal

import android.widget.ImageView

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.s0

import com.application.zomato.app.AppComponentImpl
import com.google.android.exoplayer2.source.w
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.filament.utils.Float3
import com.zomato.ui.atomiclib.data.ColorData

import java.util.Arrays
import java.util.ServiceConfigurationError

import javax.inject.Provider

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.android.AndroidExceptionPreHandler

/**
 * Example: z = 2, f1 = 3, f2 = 1 gives 7.
 */
public fun a(f: Float3, f1: Float, f2: Float): Float = f.z * f1 + f2

/**
 * Returns the builder's whole content, not just the appended part; a null list or s is appended as
 * "null".
 */
public fun b(builder: StringBuilder, list: List<*>?, s: String?): String =
    builder.append(list).append(s).toString()

/**
 * Yields exactly one AndroidExceptionPreHandler, and any Throwable is rethrown wrapped in
 * ServiceConfigurationError.
 */
public fun c(): Iterator<CoroutineExceptionHandler> = try {
    Arrays.asList<CoroutineExceptionHandler>(AndroidExceptionPreHandler())
        .iterator()
} catch (e: Throwable) {
    throw ServiceConfigurationError(e.message, e)
}

/**
 * DoubleCheck.provider caches the first value, so the SwitchingProvider for this index is asked
 * only once.
 */
public fun d(module: AppComponentImpl, index: Int): Provider<Any> =
    dagger.internal.DoubleCheck.provider(AppComponentImpl.SwitchingProvider<Any>(module, index))

/**
 * The returned ObjectRef is new and its element is null.
 */
public fun e(o: Any?): Ref.ObjectRef<Any> {
    kotlin.f_2.b(o)
    return Ref.ObjectRef<Any>()
}

public fun f(changed: Int, lambda: ComposableLambdaImpl, scope: s0, composer: ComposerImpl, flags1: Int, flags2: Int) {
    lambda.invoke(scope, composer, changed)
    composer.A(flags1)
    composer.A(flags2)
}

public fun g(view: ImageView?, viewName: String, playerView: PlayerView?, playerViewName: String, source: w?, sourceName: String) {
    // Each check throws NullPointerException naming its parameter, in the order view, playerView,
    // source, so the first null found wins.
    Intrinsics.checkNotNullParameter(view, viewName)
    Intrinsics.checkNotNullParameter(playerView, playerViewName)
    Intrinsics.checkNotNullParameter(source, sourceName)
}

// Fails for any non-null argument
public fun h(o: Any?) {
    if (o != null) throw ClassCastException()
}

/**
 * Appends first, separator, second, suffix in that order, writing "null" for any null value, and
 * returns nothing.
 */
public fun i(builder: StringBuilder, first: ColorData?, separator: String?, second: ColorData?, suffix: String?) {
    builder
        .append(first)
        .append(separator)
        .append(second)
        .append(suffix)
}
