package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

/** Stands in for Pine Labs' card expiry date view (an outside SDK): shows the expiry text it is handed. */
public class CardExpiryDateTextView {
    public static void updateText(TextView view, String expiry) {
        view.setText(expiry);
    }
}
