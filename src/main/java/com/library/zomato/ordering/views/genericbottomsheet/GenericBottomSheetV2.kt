package com.library.zomato.ordering.views.genericbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A bottom sheet built from server data ("init_model"); its taps go to [bottomSheetVM]. */
open class GenericBottomSheetV2 : CommonsKitBottomSheetProviderFragment() {

    /** Told whether the permission the sheet asked for was granted. */
    interface PermissionResultCallback {
        fun onGranted()
        fun onDenied()
    }

    var permissionResultCallback: PermissionResultCallback? = null

    /** The screen that opened the sheet and hears of its events. */
    interface GenericBottomSheetEventListener

    var genericBottomSheetEventListener: GenericBottomSheetEventListener? = null
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))
    var bottomSheetData: GenericBottomSheetData? = null
    var bottomSheetVM: GenericBottomSheetV2VMImpl? = null

    /** False once the sheet closes itself, so the dismiss action runs only when the user closes it. */
    var shouldTriggerDismissAction = true

    /** Asks the sheet to close (its work was completed elsewhere). */
    val closeEventLD = androidx.lifecycle.MutableLiveData<Any?>()

    open fun isDismissible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetData = arguments?.getSerializable("init_model") as? GenericBottomSheetData
        bottomSheetVM = GenericBottomSheetV2VMImpl(bottomSheetData)
        isCancelable = isDismissible()
    }

    /** The sheet's rows: its data's snippets, through [BottomSheetItemsFilter]. */
    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            adapter = UniversalAdapter(createSnippetRenderers()).also {
                it.setData(bottomSheetData?.items.orEmpty().flatMap(BottomSheetItemsFilter))
            }
            addView(RecyclerView(context).also {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
            })
        }

    open fun handleClickAction(clickAction: ActionItemData, view: View?) {
        bottomSheetVM?.handleClickAction(clickAction)
    }

    fun dismissSheet() {
        shouldTriggerDismissAction = false
        dismissAllowingStateLoss()
    }

    /** The sheet closes itself, as [closeEventLD] asks. */
    fun onEventReceived() {
        dismissSheet()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /** The renderers of the sheet's rows. */
    open fun createSnippetRenderers(): ArrayList<Any> = arrayListOf()

    companion object {
        /** The sheet for [data]: the review win-back sheet for its data, else the generic one. */
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 =
            if (data is com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData) {
                com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheet.newInstance(data)
            } else {
                GenericBottomSheetV2().apply { arguments = Bundle().apply { putSerializable("init_model", data) } }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeEventLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 19))
        bottomSheetVM?.actionEvent?.observe(viewLifecycleOwner) { resolveAction(it) }
    }

    /**
     * Carries out an action the sheet's taps handed on: "request_permission" asks for the permission its data
     * names (the answer goes to [permissionResultCallback]); any other action is resolved in the sheet's activity.
     */
    fun resolveAction(action: ActionItemData) {
        val permission = action.actionData as? String
        if (action.actionType == "request_permission" && permission != null) {
            permissionLauncher.launch(permission)
        } else {
            com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
        }
    }
}
