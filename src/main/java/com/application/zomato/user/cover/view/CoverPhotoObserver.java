package com.application.zomato.user.cover.view;

import androidx.lifecycle.Observer;

import com.zomato.commons.network.Resource;

/**
 * Each emitted resource is ignored; a change only reads the fragment's marker.
 */
public final class CoverPhotoObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Value unused; the read only touches the fragment class.
        int initMarker = CoverPhotoFragment.INIT_MARKER;
    }
}
