/*
 * Binds the select-location panel's layout: a search input and button, a result list and progress
 * views, found once by id. inflate accepts a null parent. It attaches only when attachToParent is
 * true and a parent exists, so a null parent never fails here. The root must be a LinearLayout for
 * the cast to succeed.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** View binding of R.layout.fragment_location_search, the select-location panel. */
public final class FragmentLocationSearchBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;
    @NonNull public final EditText searchEditText;
    @NonNull public final View searchButton;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View progressOverlay;
    @NonNull public final View progressContainer;

    /**
     * Private, so inflate is the only way to build it. Each lookup is under this root alone.
     */
    private FragmentLocationSearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        searchButton = rootView.findViewById(R.id.search_button);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        progressOverlay = rootView.findViewById(R.id.progress_overlay);
        progressContainer = rootView.findViewById(R.id.progress_container);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
        // A true attachToParent with a null parent is silently ignored, and the view is left
        // unattached.
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentLocationSearchBinding((LinearLayout) root);
    }
}
