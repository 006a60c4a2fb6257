package com.zomato.android.zcommons.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose layout sits in a stub and is inflated once the fragment's view exists; the
 * subclass then binds it and sets it up in {@link #onViewInflated}.
 */
public abstract class LazyStubFragment extends Fragment {

    @Nullable
    private ViewBinding layoutBinding;

    public abstract int getLayoutResourceId();

    @NonNull
    public abstract ViewBinding getLayoutBinding(@NonNull View inflatedView);

    public abstract void onViewInflated(@NonNull View view, @Nullable Bundle savedInstanceState);

    /** Whether the app's aerobar shows over this fragment. */
    public boolean shouldShowAerobarInFragment() {
        return true;
    }

    @Nullable
    public ViewBinding getBinding() {
        return layoutBinding;
    }

    /** The binding of the inflated layout, as the subclasses read it. */
    @Nullable
    public ViewBinding getViewBinding() {
        return layoutBinding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ViewStub stub = new ViewStub(inflater.getContext(), getLayoutResourceId());
        root.addView(stub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View inflated = ((ViewStub) ((ViewGroup) view).getChildAt(0)).inflate();
        layoutBinding = getLayoutBinding(inflated);
        onViewInflated(inflated, savedInstanceState);
    }
}
