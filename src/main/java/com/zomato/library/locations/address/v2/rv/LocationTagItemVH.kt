/*
 * Shows an address tag as a toggle button and keeps it in step with the tag's selected and enabled
 * LiveData. Two observers are created once at construction and moved between items in setData,
 * which detaches them from the previous tag before attaching them to the new one. Observation
 * needs a lifecycle owner set beforehand; without one, setData only updates the button text.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.application.zomato.brandreferral.view.TagSelectionObserver
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class LocationTagItemVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField var tagsInteraction: TagsInteraction? = null,
    @JvmField var lifecycleOwner: LifecycleOwner? = null
) : FrameLayout(ctx, attrs, defStyleAttr), SnippetDataBinder<AddressTagWithSelection> {

    @JvmField
    val toggleButton: ZUKToggleButton
    @JvmField
    var selectedObserver: TagSelectionObserver? = null
    @JvmField
    var enabledObserver: LiveDataObserverDispatcher? = null
    @JvmField
    var tagItem: AddressTagWithSelection? = null

    init {
        // Inflating with this as the root attaches the layout to this view, so the lookup finds
        // the toggle inside it.
        val view = View.inflate(ctx, R.layout.layout_location_tag_item, this)
        toggleButton = view.findViewById(R.id.toggle_button)
        toggleButton.setToggleButtonClickListener(ToggleButtonClickListener(this))
        
        selectedObserver = TagSelectionObserver(this, 29)
        enabledObserver = LiveDataObserverDispatcher(this, 29)
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setTagsInteraction(tagsInteraction: TagsInteraction?) {
        this.tagsInteraction = tagsInteraction
    }

    /**
     * A null item is ignored, leaving the previous binding and its observers in place.
     */
    override fun setData(data: AddressTagWithSelection?) {
        data?.let {
            // Detaching from the old item first stops the previous tag's LiveData from still
            // updating this reused view.
            selectedObserver?.let { old -> tagItem?.selectedAddressTag?.removeObserver(old) }
            enabledObserver?.let { old -> tagItem?.enabled?.removeObserver(old) }
            tagItem = it
            
            // Both the unselected and the selected state show the same formatted title.
            toggleButton.setText(it.addressTag?.title?.let { title -> ArrayUtils.formatText(title) })
            toggleButton.setSelectedText(tagItem?.addressTag?.title?.let { title -> ArrayUtils.formatText(title) })
            
            lifecycleOwner?.let { owner ->
                selectedObserver?.let {
                    tagItem?.selectedAddressTag?.observe(owner, it)
                    // Grey out the tag when its enabled state can't be observed
                    val observer = enabledObserver
                    val enabledLiveData = if (observer != null) tagItem?.enabled else null
                    if (observer != null && enabledLiveData != null) {
                        enabledLiveData.observe(owner, observer)
                    } else {
                        toggleButton.setGradientColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
