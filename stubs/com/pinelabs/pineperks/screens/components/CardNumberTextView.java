package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

/** Stands in for Pine Labs' card number view (an outside SDK): shows the card number in groups of four. */
public class CardNumberTextView {
    public static void showCardNumber(TextView view, String number) {
        view.setText(number.replaceAll("(.{4})(?!$)", "$1 "));
    }
}
