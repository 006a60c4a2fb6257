/*
 * Shows a list of 3D model cards and displays the selected model either in a 3D scene or in an AR
 * camera view. On inflation it builds the binding, reads the init model from the arguments, asks
 * the view model to fetch page data, and wires the back, mode and share buttons and the recycler
 * view. The recycler view's snap listener drives selectModelAt. Selecting a model pushes its URL,
 * scale and orientation into the active ArThreeDViewHelper, renders it, and preloads up to two
 * models on each side through preloadModel. The view model holds currentIndex, arModels and
 * preloadedModelUrls, so the selection carries across mode switches, and each mode switch records
 * the chosen mode in preferences.
 */
package com.zomato.dining.smartView

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.gms.internal.measurement.q0
import com.google.ar.core.ArCoreApk
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.permissions.PermissionDialogData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.utils.NitroOverlayUtils
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.data.ARModelsData
import com.zomato.arkit.gesture.GestureTransformationSystem
import com.zomato.arkit.helpers.ModelLoader
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.SmartViewUtility
import com.zomato.dining.databinding.SmartViewBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.SceneView
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.node.ModelNode
import kotlinx.coroutines.launch

/**
 * Implements SmartViewArHelper.ArViewListener so the AR helper can call openThreeDView to switch
 * back to the 3D scene.
 */
class SmartViewFragment : LazyStubFragment(), SmartViewArHelper.ArViewListener {

    /**
     * Never assigned in this class. It is only read here, to hide the AR view when 3D opens and to
     * reach its sceneView in onDestroyView.
     */
    var arHelper: SmartViewArHelper? = null

    /**
     * Created on the first showThreeDView call and reused on every later one.
     */
    var threeDHelper: SmartView3dHelper? = null

    /**
     * The helper that selectModelAt and preloadModel act on. Until showThreeDView sets it, their
     * safe calls on it do nothing.
     */
    var arThreeDViewHelper: ArThreeDViewHelper? = null

    /**
     * Stays null when the fragment has no activity at inflation, which leaves the recycler view
     * without an adapter.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Used as a cache check in preloadModel. While it is null, getModel yields null, so every new
     * URL counts as not cached.
     */
    var modelLoader: ModelLoader? = null

    /**
     * Resolved in onAttach and cleared in onDetach.
     */
    var listener: SmartViewListener? = null

    /**
     * Implemented by the parent fragment or the host activity. Only onCloseRequested is called
     * from this class.
     */
    interface SmartViewListener {
        fun onCloseRequested()

        fun onSmartViewReady()
    }

    /**
     * Main-looper handler for preload timeout runnables. onDestroyView removes all of its
     * callbacks and messages.
     */
    val handler = Handler(Looper.getMainLooper())

    val fetcher: SmartViewFetcher by lazy { SmartViewFetcher.create() }

    /**
     * Built on first access with the value initModel has at that moment, so initModel must be set
     * before viewModel is first read.
     */
    val repo: SmartViewRepo by lazy { SectionHeaderViewHolder(initModel, fetcher) }

    /**
     * ViewModelProvider returns the existing instance if one is already scoped to this fragment,
     * so the factory and repo are used only on first creation.
     */
    val viewModel: SmartPageViewModelImpl by lazy {
        repo.let {
            ViewModelProvider(this, SmartPageViewModelImpl.Factory(it)).get(SmartPageViewModelImpl::class.java)
        }
    }

    lateinit var binding: SmartViewBinding
    /**
     * Read from the "init_model" argument in onViewInflated; its map is what fetchPageData
     * receives.
     */
    var initModel: SmartPageInitModel? = null

    /**
     * Passed to the card renderers so that snapping to a card selects the model at that index.
     * Snaps reported with id -1 are ignored.
     */
    val snapListener = object : BaseHorizontalListSnapVR.SnapListener {
        override fun onSnap(id: Int, index: Int, data: BaseHorizontalSnapRvData?) {
            if (id == -1) {
                return
            }
            selectModelAt(index)
        }
    }

    /**
     * Stores the index before any range check, so showThreeDView later reselects it. For an index
     * inside the list, it configures and renders the model through arThreeDViewHelper, then
     * preloads it and its neighbours in the order current, +1, -1, +2, -2. Example: with 5 models
     * and index 2 it requests 2, 3, 1, 4, then 0. With index 0 it requests only 0, 1 and 2.
     */
    fun selectModelAt(index: Int) {
        viewModel.currentIndex = index
        viewModel.arModels.let { list ->
            if (list.size > index) {

                // getOrNull and the nullable cast turn a null entry into null fields and an empty
                // id.
                val model = list.getOrNull(index) as ARModelsData?

                val modelId = model?.id ?: ""
                val modelUrl = model?.url
                val defaultScale = model?.defaultScale
                val defaultOrientation = model?.defaultOrientation
                val defaultOrientation3d = model?.defaultOrientation3d
                val defaultScale3d = model?.defaultScale3D

                // URL, scale, orientation and id are set on ArThreeDViewHelper's companion, so
                // every helper instance shares them. The 3D orientation and scale are set per
                // instance.
                arThreeDViewHelper?.apply {
                    this.defaultOrientation3d = defaultOrientation3d
                    this.defaultScale3d = defaultScale3d
                    ArThreeDViewHelper.currentModelUrl = modelUrl
                    ArThreeDViewHelper.defaultScale = defaultScale
                    ArThreeDViewHelper.defaultOrientation = defaultOrientation
                    isModelLoaded = false
                    ArThreeDViewHelper.currentModelId = modelId
                    modelLoadStates?.put(modelId, 5)
                }
                // The start time is keyed by currentModelId, which the apply block above has
                // already set to the new id.
                arThreeDViewHelper?.modelLoadStartTimes?.put(
                    ArThreeDViewHelper.currentModelId,
                    System.currentTimeMillis()
                )
                // Rendering happens before any preload, so the selected model is requested before
                // its neighbours.
                arThreeDViewHelper?.renderModel()

                if (index in 0 until list.size) {
                    preloadModel(modelUrl, modelId)
                }

                // preload the neighbouring models as well
                if (index + 1 < list.size) {
                    val nextModelId = (list[index + 1] as ARModelsData).id
                    val nextModelUrl =
                        ((viewModel.arModels.getOrNull(index + 1)) as ARModelsData?)?.url

                    preloadModel(nextModelUrl, nextModelId)
                }

                if (index - 1 >= 0) {
                    val prevModelId = (list[index - 1] as ARModelsData).id
                    val prevModelUrl =
                        ((viewModel.arModels.getOrNull(index - 1)) as ARModelsData?)?.url
                    preloadModel(prevModelUrl, prevModelId)

                }

                // Second ring of neighbours. preloadModel skips any URL already recorded in
                // preloadedModelUrls, so repeated snaps do not reload them.
                if (index + 2 < list.size) {
                    val nextItemModel = (list[index + 2] as ARModelsData).id
                    val nextItemModelUrl =
                        ((viewModel.arModels.getOrNull(index + 2)) as ARModelsData?)?.url
                    preloadModel(nextItemModelUrl, nextItemModel)
                }

                if (index - 2 >= 0) {
                    val prevModelId = (list[index - 2] as ARModelsData).id
                    val prevModelUrl =
                        ((viewModel.arModels.getOrNull(index - 2)) as ARModelsData?)?.url
                    preloadModel(prevModelUrl, prevModelId)
                }
            }
        }
    }

    companion object {}

    /**
     * Called by the AR helper through ArViewListener.
     */
    override fun openThreeDView() {
        showThreeDView()
    }

    /**
     * Acts only while the fragment is added and its activity is neither finishing nor destroyed;
     * otherwise the action is dropped. "open_3d" and "open_ar" switch modes here, and any other
     * type goes to DiningClickActionHandler with the current activity.
     */
    fun handleAction(data: ActionItemData) {
        val isFragmentAlive = if (isAdded) this else null
        val fragAct = isFragmentAlive?.activity?.let {
            !it.isFinishing && !it.isDestroyed
        } ?: false

        if (fragAct) {
            if (data.actionType == "open_3d") {
                showThreeDView()
            } else if (data.actionType == "open_ar") {
                showArView()
            } else {
                DiningClickActionHandler.handleClickAction(data, activity)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the context. The safe cast leaves listener
        // null when neither implements SmartViewListener, and close requests are then ignored.
        listener = (parentFragment ?: context) as? SmartViewListener
    }

    /**
     * Checks every required view in the inflated layout and builds a SmartViewBinding from those
     * it keeps. id is updated before each lookup, so when a cast yields null and return@run leaves
     * the block, the exception names the resource that failed. Some views are checked only for
     * presence and are not passed to the binding.
     */
    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        var id = R.id.ar_stub_view
        run {
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ViewStub? == null) return@run
            id = R.id.backButton
            val backButton = androidx.compose.foundation.text.n.f(inflatedView, id) as ZIconFontTextView? ?: return@run
            id = R.id.button1
            val button1 = androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? ?: return@run
            id = R.id.button2
            val button2 = androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? ?: return@run
            id = R.id.container
            val container = androidx.compose.foundation.text.n.f(inflatedView, id) as ConstraintLayout? ?: return@run
            id = R.id.error_state_button
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? == null) return@run
            id = R.id.error_state_image
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ZRoundedImageView? == null) return@run
            id = R.id.error_state_lottie
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ZLottieAnimationView? == null) return@run
            id = R.id.error_state_progress_bar
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as View? == null) return@run
            id = R.id.error_state_progress_holder
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as FrameLayout? == null) return@run
            id = R.id.error_state_text
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? == null) return@run
            id = R.id.error_state_view
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ConstraintLayout? == null) return@run
            id = R.id.headerContainer
            val headerContainer = androidx.compose.foundation.text.n.f(inflatedView, id) as ConstraintLayout? ?: return@run
            id = R.id.nitroOverlay
            val nitroOverlay = androidx.compose.foundation.text.n.f(inflatedView, id) as BaseNitroOverlay? ?: return@run
            id = R.id.recycler_view
            val recyclerView = androidx.compose.foundation.text.n.f(inflatedView, id) as Container? ?: return@run
            // Unchecked cast: a root that is not a FrameLayout throws a ClassCastException here
            // instead of the missing-view exception.
            val rootLayout = inflatedView as FrameLayout
            id = R.id.sceneView_3d
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as SceneView? == null) return@run
            id = R.id.share_button
            val shareButton = androidx.compose.foundation.text.n.f(inflatedView, id) as ZIconFontTextView? ?: return@run
            id = R.id.smart_view_btn_container
            val buttonContainer = androidx.compose.foundation.text.n.f(inflatedView, id) as LinearLayout? ?: return@run
            id = R.id.title
            val title = androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? ?: return@run
            id = R.id.top_gradient_view
            val topGradientView = androidx.compose.foundation.text.n.f(inflatedView, id) as View? ?: return@run
            id = R.id.zomato_logo
            val zomatoLogo = androidx.compose.foundation.text.n.f(inflatedView, id) as ZRoundedImageView? ?: return@run
            id = R.id.zoom_scale_text
            if (androidx.compose.foundation.text.n.f(inflatedView, id) as ZTextView? == null) return@run
            // The root FrameLayout is passed twice, in the first and ninth positions.
            return SmartViewBinding(
                rootLayout,
                backButton,
                button1,
                button2,
                container,
                headerContainer,
                nitroOverlay,
                recyclerView,
                rootLayout,
                shareButton,
                buttonContainer,
                title,
                topGradientView,
                zomatoLogo
            )
        }
        // Reached only when a lookup yields null. getResourceName turns the id last tried into its
        // resource name.
        throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(id))
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_smart_view
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Returns early when the base class gives no SmartViewBinding, leaving every listener and
        // observer unset.
        binding = getViewBinding() as SmartViewBinding? ?: return
        // Must come before the first viewModel access below, because the lazy repo captures
        // initModel when it is built.
        this.initModel = arguments?.getSerializable("init_model") as? SmartPageInitModel
        (binding.nitroOverlay as? BaseNitroOverlay)?.setItem(NitroOverlayUtils.getLoadingOverlayData())

        viewModel.fetchPageData(initModel?.map)

        binding.rootContainer.setOnClickListener(null)
        binding.backButton.setOnClickListener {
            listener?.onCloseRequested()
        }

        binding.button1.setOnClickListener {
            showThreeDView()
        }

        binding.button2.setOnClickListener {
            showArView()
        }

        binding.shareButton.setOnClickListener {
        }

        // The snippet interaction needs a FragmentActivity, so the adapter is built only when one
        // is attached.
        if (activity != null) {
            val fragmentActivity = requireActivity()
            adapter = UniversalAdapter(
                SmartViewUtility.getSmartArCardRendererSet(
                    object : SmartViewSnippetInteraction(fragmentActivity) {}, snapSelectListener = snapListener
                )
            )
        }

        // SmartViewSpanConfigProvider supplies the span layout config, and relayout on
        // notifyDataSetChange is switched off.
        binding.recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigGetter = SmartViewSpanConfigProvider(this)
        )

        (binding.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.shouldRelayoutOnNotifyDataSetChange =
            false
        binding.recyclerView.adapter = adapter
        viewModel.pageData.observe(viewLifecycleOwner) {
        }

        viewModel.errorState.observe(viewLifecycleOwner) { errorModel ->
        }

        // Action events go through handleAction, which drops them if the activity is going away.
        viewModel.actionEvent.observe(viewLifecycleOwner) { data ->
            data?.let {
                handleAction(it)
            }
        }

        viewModel.dialogEvent.observe(viewLifecycleOwner) { dialog ->
        }
    }

    /**
     * Builds the 3D helper once, with a model node attached to its scene and gesture handling
     * wired in. It then hides the AR view, makes the 3D helper the active arThreeDViewHelper, and
     * reselects viewModel.currentIndex. Because selectModelAt runs after that switch, the model is
     * configured and rendered through the 3D helper.
     */
    fun showThreeDView() {
        if (viewModel.isThreeDDefault == true) {
            selectThreeDTab()
        } else {
            selectArTab()
        }

        // The gradient background is removed while the 3D view is showing.
        setGradientBackground(false)
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_3D"
        )
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_3D"
        )

        if (threeDHelper == null) {
            threeDHelper =
                SmartView3dHelper(
                    binding.rootContainer,
                    activity,
                    modelLoader,
                    viewModel.arConfig,
                    viewModel.threeDConfig,
                    viewModel.lottieCompositions
                ).apply {
                    // Only when the helper has no modelNode is a new ModelNode created from a
                    // ModelConfig with an empty path and stored as modelNode, so later calls keep
                    // the existing node.
                    if (modelNode == null) {
                        val modelConfig = ArThreeDViewHelper.ModelConfig("", 1.0f, PlacementMode.BEST_AVAILABLE)
                        val node = ModelNode()
                        node.j = false
                        node.l = true
                        node.m = false
                        node.g = nodeScale
                        node.n = minModelScale
                        node.o = maxModelScale
                        ModelNode.a0(node, modelConfig.modelPath, Float3(y = -0.5f))
                        node.x = {
                            isModelLoaded = true
                        }
                        modelNode = node
                        io.github.sceneview.node.b_2.a_2.a(sceneView, node)
                    }

                    // The gesture system is created before the touch listener and attachGestures
                    // use the helper, and the pinch listener is added to the recognizer it owns.
                    this.transformationSystem = GestureTransformationSystem(ResourceUtils.getDisplayMetrics())
                    sceneView.setOnTouchListener(ThreeDSceneTouchListener(this))

                    this.setupModelNode(modelNode)
                    attachGestures(modelNode, sceneView)

                    transformationSystem?.pinchRecognizer?.addOnGestureStartedListener(
                        ThreeDPinchGestureListener(this)
                    )
                }
        }

        // hiding ar view
        arHelper?.hideArView()

        threeDHelper?.show()
        // From here on, selectModelAt and preloadModel operate on the 3D helper.
        arThreeDViewHelper = threeDHelper

        // The arView held in ArThreeDViewHelper's companion is hidden too, if one is set.
        ArThreeDViewHelper.arView?.visibility = View.GONE
        selectModelAt(viewModel.currentIndex)
    }

    /**
     * Turning the gradient on needs a live activity for requireContext and is skipped otherwise.
     * Turning it off always clears the root background.
     */
    fun setGradientBackground(on: Boolean = true) {
        if (on) {
            val isFragmentAlive = if (isAdded) this else null
            val fragAct = isFragmentAlive?.activity?.let {
                !it.isFinishing && !it.isDestroyed
            } ?: false

            if (fragAct) {
                val bg = ContextCompat.getDrawable(requireContext(), R.drawable.gradient_bottom_inv)
                binding.rootContainer.background = bg
            }
        } else {
            binding.rootContainer.background = null
        }

    }

    /**
     * Opens AR on resume in two cases: a pending openArOnResume request, or a camera-permission
     * wait whose permission is now granted. Each flag is cleared before showArView so that the
     * next resume does not repeat it. Exceptions from this check are caught instead of propagating
     * out of onResume.
     */
    override fun onResume() {
        super.onResume()

        try {
            if (viewModel.openArOnResume) {
                viewModel.openArOnResume = false
                showArView()
            } else if (viewModel.awaitingCameraPermission && CameraPermissionHelper.hasCameraPermission(activity)) {
                viewModel.awaitingCameraPermission = false
                showArView()
            }
        } catch (ex: Exception) {
            if (q0.e != null) {
                AtomicLibInit.logException(ex)
            }
        }
    }

    /**
     * Records AR as the last mode, then asks ArCore for availability asynchronously.
     * ArAvailabilityCallback receives the result together with this fragment.
     */
    fun showArView() {
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_AR"
        )
        ArCoreApk.getInstance().checkAvailabilityAsync(activity, ArAvailabilityCallback(this))
    }

    // preloads the model unless it is already cached or being loaded
    fun preloadModel(modelUri: String?, modelId: String?) {
        try {
            val end: Long = System.currentTimeMillis()

            // Skips a URL that is empty or null, already in preloadedModelUrls, or paired with a
            // null id.
            if (!TextUtils.isEmpty(modelUri) && modelUri != null && !viewModel.preloadedModelUrls.containsKey(modelUri) && modelId != null) {

                // The URL is marked in preloadedModelUrls before loading starts, so another
                // selection while the load is running will not start it again.
                if (modelLoader?.getModel(modelUri, modelId) == null) {
                    viewModel.preloadedModelUrls[modelUri] = true
                    lifecycleScope.launch {
                        // When loading finishes, the model is rendered only if its id is still
                        // currentModelId, so a finished neighbour preload does not replace the
                        // model on screen.
                        arThreeDViewHelper?.loadModel(modelUri) {
                            if (modelId == ArThreeDViewHelper.currentModelId) {
                                arThreeDViewHelper?.renderModel()
                            }
                        }
                        // Posts ModelPreloadTimeoutRunnable for this URL on the main handler after
                        // the helper's modelLoadTimeout, or after 12000 ms when there is no
                        // helper.
                        handler.postDelayed(
                            ModelPreloadTimeoutRunnable(this@SmartViewFragment, modelUri),
                            arThreeDViewHelper?.modelLoadTimeout ?: 12000L
                        )
                    }
                    return
                }
            }
            modelLoader?.getModel(modelUri, modelId)

        } catch (ex: Exception) {
            if (q0.e != null) {
                AtomicLibInit.logException(ex)
            }
        }
    }


    /**
     * Removes pending timeout runnables first, so none run against a destroyed view, then calls
     * into both scene views before the base class tears the view down.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        arHelper?.sceneView?.q()
        threeDHelper?.sceneView?.q()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing listener stops a detached fragment from holding on to its host.
        listener = null
    }

    /**
     * Enables button1 and disables button2. The disabled button gets a white background with black
     * text; the enabled one gets a cleared background with white text.
     */
    fun selectThreeDTab() {
        binding.button1.isEnabled = true
        binding.button2.isEnabled = false

        binding.button2.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        val textColor = ResourceUtils.getColor(R.color.sushi_black)
        binding.button2.setTextColor(textColor)

        binding.button1.background = null
        binding.button1.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
    }

    /**
     * Mirror of selectThreeDTab with the roles of button1 and button2 swapped.
     */
    fun selectArTab() {
        binding.button1.isEnabled = false
        binding.button2.isEnabled = true

        binding.button1.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        val textColor = ResourceUtils.getColor(R.color.sushi_black)
        binding.button1.setTextColor(textColor)

        binding.button2.background = null
        binding.button2.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
    }

    /**
     * Handles only request code 1. A granted camera permission clears the waiting flag and opens
     * AR. Otherwise a permission dialog is shown for the first requested permission; its data is
     * null when there is no activity or the permissions array is empty.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (CameraPermissionHelper.hasCameraPermission(activity)) {
                viewModel.awaitingCameraPermission = false
                showArView()
            } else {
                PermissionDialogHelper.showPermissionDialog(
                    activity?.let { act -> permissions.getOrNull(0)?.let { PermissionDialogData(it, act) } },
                    this,
                    requestCode,
                    object : PermissionDialogListener {
                        // Both the positive button and dismissal fall back to the 3D view. The
                        // negative button does nothing.
                        override fun onPositiveButtonClicked() {
                            showThreeDView()
                        }

                        override fun onNegativeButtonClicked() {

                        }

                        override fun onDialogShown() {
                            // No Callback
                        }

                        override fun onDialogDismissed() {
                            showThreeDView()
                        }

                        override fun onRetryClicked() {
                            // No Callback
                        }
                    })
            }
        }
    }

}
