/*
 * Looks up the location map panel's views once, after inflating fragment_location_map, and keeps
 * them in final fields for the panel's code to use. The only way to build it is inflate, which
 * inflates the layout, optionally attaches it, and hands the root to the private constructor. The
 * layout's root must be a FrameLayout, because inflate casts to it.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.library.locations.address.v2.views.LocationPinView;

/** View binding of R.layout.fragment_location_map, the location map panel. */
public final class FragmentLocationMapBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final FrameLayout overlayContainer;
    public final View infoView;
    public final LocationPinView pinView;
    public final FrameLayout poiContainer;
    public final com.zomato.library.locations.address.v2.views.PoiStateView poiStateView;
    public final View primaryOverlay;
    public final View secondaryOverlay;
    public final View bannerView;
    public final View progressView;
    /** The banner saying the location could not be had (the same view as the banner). */
    public final View locationErrorView;
    /** Where the map itself sits, and the pin's info above it. */
    public final FrameLayout mapContainer;
    public final FrameLayout pinInfoContainer;
    /** The pin's tooltip, the address under it and the action button beside it. */
    public final View tooltipView;
    public final View addressView;
    public final View actionButton;

    /**
     * Every field is found by id under this root. findViewById returns null for an id the layout
     * lacks, and these fields carry no null checks.
     */
    private FragmentLocationMapBinding(FrameLayout rootView) {
        this.rootView = rootView;
        overlayContainer = rootView.findViewById(R.id.overlay_container);
        infoView = rootView.findViewById(R.id.info_view);
        pinView = rootView.findViewById(R.id.pin_view);
        poiContainer = rootView.findViewById(R.id.poi_container);
        poiStateView = rootView.findViewById(R.id.poi_state_view);
        primaryOverlay = rootView.findViewById(R.id.primary_overlay);
        secondaryOverlay = rootView.findViewById(R.id.secondary_overlay);
        bannerView = rootView.findViewById(R.id.banner_view);
        progressView = rootView.findViewById(R.id.progress_view);
        // Reuses the banner already found rather than looking it up by a second id. It must stay
        // after the bannerView assignment, since Java does not let a final field be read before it
        // is assigned.
        locationErrorView = bannerView;
        mapContainer = rootView.findViewById(R.id.map_container);
        pinInfoContainer = rootView.findViewById(R.id.pin_info_container);
        tooltipView = rootView.findViewById(R.id.tooltip_view);
        addressView = rootView.findViewById(R.id.address_view);
        actionButton = rootView.findViewById(R.id.action_button);
    }

    /**
     * Returns the same FrameLayout that every field was looked up under.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLocationMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent.
        // The parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_location_map, parent, false);
        // The root is added to the parent only when the caller asks for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLocationMapBinding((FrameLayout) root);
    }
}
