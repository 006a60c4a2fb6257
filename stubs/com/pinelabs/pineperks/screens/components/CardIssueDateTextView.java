package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

/** Stands in for Pine Labs' card issue date view (an outside SDK): shows the issue date it is given. */
public class CardIssueDateTextView {
    public static void applyText(TextView view, String date) {
        view.setText(date);
    }
}
