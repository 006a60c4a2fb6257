package com.application.zomato;

/** The data-binding property and variable ids of the app's layouts (written by hand). */
public class BR {
    public static final int _all = 0;
    public static final int buttonTitle = 65;
    public static final int buttonVisibility = 69;
    public static final int heading = 189;
    public static final int headingVisibility = 190;
    public static final int subheading = 484;
    public static final int subheadingVisibility = 485;
    public static final int subtitle = 498;
    public static final int subtitleVisibility = 502;
    public static final int title = 527;
    public static final int titleVisibility = 532;
    public static final int viewModel = 566;
}
