/*
 * Runs one of two tasks that both use an extra integer code. Case 0 reports a camera device error
 * to the wrapped state callback, using code as the error code. Any other type scrolls a scratch
 * card snippet horizontally, using code as an offset.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import kotlin.jvm.internal.Ref

class d0(
    private val code : Int,
    private val type : Int,
    private val instance : Any,
    private val argument : Any
) : Runnable{
    override fun run() {

        when(type){
            0 -> {
                val instanceStateCallback = instance as b0.b_2
                val argumentCameraDevice = argument as CameraDevice

                instanceStateCallback.a.onError(
                    argumentCameraDevice,
                    code
                )
            }
            else -> {
                val sv = instance as ScratchCardSnippet
                val lc = argument as Ref.ObjectRef<*>
                val scrollView = sv.scrollView
                if(scrollView != null) {
                    val s = sv.startOffset ?: 0
                    // The x target is (element + itemWidth + startOffset) / 2 + code in integer
                    // math, with null widths or offsets counting as 0: 300, 200 and 40 with code
                    // 10 give 270 + 10 = 280.
                    scrollView.smoothScrollTo(
                        ((lc.element as Number).toInt() + (sv.itemWidth ?: 0) + s) / 2 + code,
                        0
                    )
                }
            }
        }


    }
}
