package payments.zomato.paymentkit.retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import android.widget.ImageView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.ColorData

/** The page offering to retry a failed payment; its background takes [backgroundColor] (the colour of its data, as its image). */
class RetryFragment : Fragment() {

    var backgroundView: View? = null
    val backgroundColor = MutableLiveData<ColorData?>()
    var placeholder: View? = null
    lateinit var noContentView: View
    var imageView: ImageView? = null
    /** The page's image; without one the placeholder shows. */
    val image = MutableLiveData<ImageData?>()
    /** Whether the page has nothing to show. */
    val noContent = MutableLiveData<Boolean>()
    /** The share of the screen's height the page takes. */
    var screenHeightRatio = 0.5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also {
            backgroundView = it
            it.addView(View(inflater.context).also { v -> placeholder = v })
            it.addView(ImageView(inflater.context).also { v -> imageView = v })
            it.addView(View(inflater.context).also { v -> v.visibility = View.GONE; noContentView = v })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundColor.observe(viewLifecycleOwner, SecondaryMultiTargetObserver(this, 9))
        image.observe(viewLifecycleOwner, MultiTargetObserver(this, 8))
        noContent.observe(viewLifecycleOwner, WriteReviewObserver(this, 10))
        view.post(androidx.camera.camera2.internal.compat.r(11, this, view))
        if (savedInstanceState == null || noContent.value == null) {
            val data = payments.zomato.paymentkit.clickActions.PaymentClickActionResolver.pageData(this, PageData::class.java)
            backgroundColor.value = data?.bgColor
            image.value = data?.image
            noContent.value = data == null
        }
    }

    /** What the page is opened with: its background colour and image. */
    class PageData(
        @com.google.gson.annotations.SerializedName("bg_color") val bgColor: ColorData? = null,
        @com.google.gson.annotations.SerializedName("image") val image: ImageData? = null,
    )
}
