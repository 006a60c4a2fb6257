package com.application.zomato.activities

import android.widget.LinearLayout

/** The About-Us screen's views (written by hand): the list of links and the view model. */
class AboutUsBinding(val root: LinearLayout, val viewModel: AboutUsViewModel)
