/*
 * Creates the view holder for each row type of the location search list, pairing a view with a
 * view model or binder and wiring its taps to two optional listeners. LocationSearchListener
 * receives view-level events such as view clicks and close. LocationSearchListener2 receives
 * data-level events such as actions, location taps, tag changes, URLs, impressions and dismissals.
 * Some rows cast interactionListener to LocationSearchRvCallbacks for extra callbacks, and those
 * taps stay unwired when the cast fails. The header, snippet click handler and show-more binder
 * receive the adapter itself and read its theme flag, separator colours, items or listener.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.gms.internal.vision.o3
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.ImageTextSnippetItemData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationView
import com.zomato.library.locations.search.recyclerview.viewmodel.ErrorItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.ImageItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationCardViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationInputViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationSearchItemViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.NoPreferredLocationsViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.PinnedLocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.SeeMoreViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetV2ViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.locations.search.recyclerview.views.LocationAddressCardView
import com.zomato.library.locations.search.recyclerview.views.LocationErrorView
import com.zomato.library.locations.search.recyclerview.views.LocationImageView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchInputView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.ui.android.overlay.OverlayViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.MvvmHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractions
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * isAlternateTheme is passed to several row views and view models and picks the header's colours.
 * Both listeners may be null, and every call on them is null-safe.
 */
class LocationSearchAdapter(
  val interactionListener: LocationSearchListener2?,
  val searchListener: LocationSearchListener? = null,
  val isAlternateTheme: Boolean
) : RecyclerViewAdapter<RecyclerViewItem>() {
  /**
   * Resolved once per adapter; SectionHeaderViewHolder uses the dark colour in the alternate theme
   * and the light one otherwise.
   */
  val separatorColorDark = ResourceUtils.getColor(R.color.sushi_grey_400)
  val separatorColorLight = ResourceUtils.getColor(R.color.sushi_grey_200)

  /**
   * Row types 0 to 17 are matched here; 13 and any unlisted value fall to the else branch, an
   * empty View with no binder.
   */
  override fun createViewHolder(parent: RecyclerView, viewType: Int): MvvmHolder<*, *> = when (viewType) {
    VIEW_TYPE_HEADER ->  {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.location_header_v2, parent, false)
      // The header binder gets the adapter so it can read the theme flag and separator colours at
      // bind time.
      MvvmHolder(view, SectionHeaderViewHolder(view, this))
    }
    1 -> {
      // The view model is created first so the title's click listener and the holder share the
      // same instance, and the listener sees whatever item is bound when the tap happens.
      val vm = LocationItemVM()
      MvvmHolder(
        LocationSearchRvView(
            parent.context, null, { searchListener?.onViewClicked(it) }, this.searchListener, this.interactionListener, isAlternateTheme
        ).also { row ->
          // The place's name picks it, when it delivers.
          (interactionListener as? LocationSearchRvCallbacks)?.let { row.title.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(9, vm, it)) }
          // The pin, once it has picked the place, tells the list's row listener.
          row.itemClickListener = (interactionListener as? LocationSearchRvCallbacks)?.interaction
        },
        vm
      )
    }
    5 -> OverlayViewHolder(parent.context, 1)
    3 -> MvvmHolder(LocationErrorView(parent.context), ErrorItemVM())
    // Tapping close goes to searchListener. Actions from the input go to interactionListener with
    // the flag saying whether the user interacted.
    2 -> MvvmHolder(
      LocationSearchInputView(
          parent.context,
          null
      ) { searchListener?.onCloseClicked() },

      LocationInputViewModel { action, isInteracted ->
        interactionListener?.onActionClicked(action, isInteracted)
      }
    )
    // A tap on the card reports the location; a tag change reports the location together with the
    // new tag.
    4 ->  MvvmHolder(
      LocationAddressCardView(
        parent.context,
        null
      ) { interactionListener?.onLocationClicked(it) },
      LocationCardViewModel { loc, tag ->
        interactionListener?.onLocationTagUpdated(loc, tag)
      })

    6 -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.location_see_more_button_layout, parent, false)
      view.setOnClickListener { }
      MvvmHolder(view, SeeMoreViewModel(view))
    }
    7 -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet, parent, false)
      val vm = TopSnippetViewModel(view!!)
      // vm.clickAction is read when the click happens, so it uses the item bound at that moment,
      // not the one present when the holder was made.
      // The top row is the list's action row: a tap takes the focus from the search bar (the list's row
      // listener) and carries out the row's action.
      LocationSearchActionRow(view, object : LocationSearchRvCallbacks.Interaction {
        // Both calls go through null-safe chains, so with no listener or a failed cast the tap
        // does nothing.
        override fun onItemClicked() {
          (interactionListener as? LocationSearchRvCallbacks)?.interaction?.onItemClicked()
          interactionListener?.onActionClicked(vm.clickAction, false)
        }
      })
      // The row's title goes to the list's callbacks with the bound row (the current location, or its action).
      (interactionListener as? LocationSearchRvCallbacks)?.let { view.findViewById<View>(R.id.title).setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener(7, vm, it)) }
      MvvmHolder(view, vm)
    }
    8 -> MvvmHolder(
      LocationImageView(parent.context), ImageItemVM()
    )

    10 -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.location_item_top_snippet_v2, parent, false)
      val vm = TopSnippetV2ViewModel(view!!, isAlternateTheme)
      // vm.clickAction is read at tap time, and isInteracted is always false for this row.
      view.setOnClickListener { interactionListener?.onActionClicked(vm.clickAction, false) }
      // The snippet's title carries out its action: the current location goes to the list's listener.
      val owner = LocationSearchViewHolder(view, object : LocationSearchViewHolder.Callbacks {
        override fun onUseCurrentLocationClicked(source: String) { (interactionListener as? LocationSearchRvCallbacks)?.listener?.onUseCurrentLocationClicked(source) }
        override fun getAddressFormSource() = interactionListener?.getAddressFormSource()
      })
      // The title has its own listener, so taps on it do not reach the whole-view listener set
      // above.
      view.findViewById<View>(R.id.title).setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.type2.Type2SnippetClickListener(vm.snippetViewModel, 2, owner, view))
      MvvmHolder( view, vm)
    }


    11 -> {
      val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
      // The snippet view is built in code and not inflated, so its layout params are set by hand
      // below.
      val dataType33 = ZImageTextSnippetType33(parent.context)
      val binder = ImageTextSnippetBinder(dataType33)
      // The holder is created before the interaction is set because ImageSnippetClickHandler needs
      // it to find the row's position when dismiss is tapped.
      val holder = MvvmHolder<ImageTextSnippetItemData, ImageTextSnippetBinder>(dataType33, binder)
      dataType33.setInteraction(ImageSnippetClickHandler(this,holder))
      dataType33.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Padding on the left, right and bottom of the container, none on top.
        dataType33.findViewById<LinearLayout>(R.id.snippet_container).setPadding(padding, 0, padding, padding)
      holder
    }

    12 -> {
      val separator = NitroZSeparator(parent.context)
      // Full width and wrapped height; three margins come from base spacing and the fourth is left
      // null.
      separator.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      separator.setZSeparatorType(0)
      separator.setSeparatorColor(ResourceUtils.getColor(R.color.z_color_separator))
      AtomicViewUtils.setMarginsFromDimens(
        separator,
        R.dimen.sushi_spacing_base,
        R.dimen.sushi_spacing_base,
        R.dimen.sushi_spacing_base,
        null
      )
      MvvmHolder(separator, o3())
    }

    14 -> {
      val separator = ZSeparator(parent.context)
      // A full-width band whose height is the extra spacing dimension, tinted indigo, with two of
      // its margins set from base spacing.
      separator.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
      separator.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
      AtomicViewUtils.setMarginsFromDimens(separator,
        R.dimen.sushi_spacing_base,
        null,
        R.dimen.sushi_spacing_base,
        null,)
      MvvmHolder(separator, SeparatorBinder(separator))
    }

    16 -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_show_more_addresses, parent, false)
      val title = view.findViewById<ZTextView>(R.id.title)
      title.compoundDrawablePadding = AtomicViewUtils.dimenToPixel(R.dimen.sushi_spacing_micro, parent.context)
      // The binder gets the title, the root view and the adapter.
      MvvmHolder(view, ShowMoreAddressesBinder(title,view,this))
    }

    // A view tap goes to searchListener, and a URL tap goes to interactionListener.onUrlClicked.
    9 ->  MvvmHolder(
      LocationSearchItemView(
        parent.context,
        null,

          this.isAlternateTheme
      ) { searchListener?.onViewClicked(it) },
      LocationSearchItemViewModel {
        interactionListener?.onUrlClicked(it)
      }
    )

    // The pinned-location view gets both listeners directly and wires its own taps.
    15 -> MvvmHolder(
      PinnedLocationView(
        parent.context,
        null,
        0,
        interactionListener,
        searchListener
      ),
      PinnedLocationItemVM()
    )
    17 -> {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.location_no_more_preferred_locations_layout, parent, false)
      MvvmHolder(view!!, NoPreferredLocationsViewModel(view))
    }

    else ->  MvvmHolder(View(parent.context), null)
  }

  /**
   * View-level callbacks. In the adapter, only onViewClicked and onCloseClicked are called.
   */
  interface LocationSearchListener {
    fun onViewClicked(v: View)
    fun onIconClicked(icon: ZIconFontTextView)
    fun onCloseClicked()
    fun onBottomSheetRequested(bottomSheetData: GenericBottomSheetData)
  }

  companion object {
    /**
     * The only row type with a named constant; the other types are bare numbers in
     * createViewHolder.
     */
    const val VIEW_TYPE_HEADER = 0
  }

  /**
   * Data-level callbacks; it also extends SnippetInteractions. onImpressionTracked and onDismissed
   * are called from ImageSnippetClickHandler.
   */
  interface LocationSearchListener2 : SnippetInteractions {
    fun onActionClicked(action: ActionItemData?, isInteracted: Boolean)
    fun onSearchQueryChanged(query: String)
    fun onLocationSelected(location: LocationItemData)
    fun onLocationClicked(location: LocationItemData)
    fun onLocationLongPressed(location: LocationItemData)
    fun onPositionSelected(position: Int)
    fun onLocationDeleted(location: LocationItemData)
    fun onLocationEdited(location: LocationItemData)
    fun onLocationTagUpdated(location: LocationItemData, tag: String)
    fun onUrlClicked(url: String)
    fun onSearchCleared()
    fun getAddressFormSource(): AddressFormSource
    fun onLocationToggled(isChecked: Boolean, isInteracted: Boolean)
    fun onAddAddressClicked()
    fun onImpressionTracked()
    fun onDismissed()
  }
}
