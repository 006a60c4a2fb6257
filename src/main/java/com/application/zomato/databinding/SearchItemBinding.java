/*
 * Declares the five views of the search_item layout and the SearchItemViewModel the layout shows.
 * The binding logic lives in SearchItemBindingImpl, which inflate creates with no
 * DataBindingComponent.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchItemViewModel;
import com.zomato.android.zcommons.legacyViews.NitroTextView;

/** Data binding of the search_item layout (written by hand); {@link SearchItemBindingImpl} does the binding. */
public abstract class SearchItemBinding extends ViewDataBinding {

    @NonNull
    public final NitroTextView headingView;

    @NonNull
    public final NitroTextView subheadingView;

    @NonNull
    public final NitroTextView subtitleView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NitroTextView titleView;

    /**
     * Read through getViewModel. This class never assigns it, so a subclass has to.
     */
    protected SearchItemViewModel viewModel;

    protected SearchItemBinding(DataBindingComponent bindingComponent, View root, NitroTextView headingView,
                                NitroTextView subheadingView, NitroTextView subtitleView, LinearLayout container,
                                NitroTextView titleView) {
        // The 1 is ViewDataBinding's count of local observable fields, so the binding tracks one
        // observed value.
        super(bindingComponent, root, 1);
        this.headingView = headingView;
        this.subheadingView = subheadingView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.titleView = titleView;
    }

    public SearchItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params apply. The view is added only
        // when attachToParent is true, and then parent must not be null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchItemBindingImpl(null, root);
    }
}
