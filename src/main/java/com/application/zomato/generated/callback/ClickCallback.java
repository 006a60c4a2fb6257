package com.application.zomato.generated.callback;

import android.view.View;

/** A binding's click listener: hands the click to the binding with the id of the view it came from (written by hand). */
public final class ClickCallback implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(callbackArg_0, mSourceId);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(View callbackArg_0, int sourceId);
    }
}
