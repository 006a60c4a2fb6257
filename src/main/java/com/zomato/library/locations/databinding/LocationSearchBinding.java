/*
 * Binds the location sheet's layout: its dim background, map and bottom-sheet containers, and one
 * container per panel (select or change location, add address, save address with or without map)
 * plus overlay and dismiss views. inflate builds the layout with no parent, and bind wraps a root
 * inflated elsewhere. Both paths end in the same private constructor, so both give the same
 * fields. The root must be a FrameLayout.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** View binding of R.layout.location_search, the location sheet. */
public final class LocationSearchBinding implements ViewBinding {

    public final FrameLayout rootContainer;
    public final FrameLayout dimBackgroundContainer;
    public final View dimBackground;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout mapContainer;
    public final FrameLayout bottomsheetContainer;
    public final FrameLayout selectLocationContainer;
    public final FrameLayout changeLocationContainer;
    public final FrameLayout addAddressContainer;
    public final FrameLayout saveAddressContainer;
    public final FrameLayout maplessSaveAddressContainer;
    public final FrameLayout searchContainer;
    public final FrameLayout container;
    public final View overlayView;
    public final View closeableView;
    public final View dismissPanel;
    public final View dismissOverlay;

    /**
     * Each field is found by id under the root container. searchContainer has no id of its own and
     * is assigned from selectLocationContainer. Java requires that assignment to stay after
     * selectLocationContainer is set.
     */
    private LocationSearchBinding(FrameLayout rootContainer) {
        this.rootContainer = rootContainer;
        dimBackgroundContainer = rootContainer.findViewById(R.id.dimBackgroundContainer);
        dimBackground = rootContainer.findViewById(R.id.dimBackground);
        constraintLayout = rootContainer.findViewById(R.id.constraintLayout);
        mapContainer = rootContainer.findViewById(R.id.mapContainer);
        bottomsheetContainer = rootContainer.findViewById(R.id.bottomsheet_container);
        selectLocationContainer = rootContainer.findViewById(R.id.selectLocationContainer);
        changeLocationContainer = rootContainer.findViewById(R.id.changeLocationContainer);
        addAddressContainer = rootContainer.findViewById(R.id.addAddressContainer);
        saveAddressContainer = rootContainer.findViewById(R.id.saveAddressContainer);
        maplessSaveAddressContainer = rootContainer.findViewById(R.id.maplessSaveAddressContainer);
        // The search panel is the select-location container.
        searchContainer = selectLocationContainer;
        container = rootContainer.findViewById(R.id.container);
        overlayView = rootContainer.findViewById(R.id.overlayView);
        closeableView = rootContainer.findViewById(R.id.closeableView);
        dismissPanel = rootContainer.findViewById(R.id.dismissPanel);
        dismissOverlay = rootContainer.findViewById(R.id.dismissOverlay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootContainer;
    }

    /**
     * Inflating with a null parent means the root's own layout_ attributes get no parent params.
     * The caller attaches the returned root and supplies them.
     */
    public static LocationSearchBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.location_search, null, false));
    }

    /**
     * Any view whose root is a FrameLayout is accepted. Another root type throws
     * ClassCastException, and missing ids leave their fields null.
     */
    public static LocationSearchBinding bind(View root) {
        return new LocationSearchBinding((FrameLayout) root);
    }
}
