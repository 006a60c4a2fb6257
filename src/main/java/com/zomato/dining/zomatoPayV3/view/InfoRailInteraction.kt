package com.zomato.dining.zomatoPayV3.view

import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModel
import com.zomato.ui.lib.utils.rv.viewrenderer.InfoRailType3ViewRenderer

/** Passes the info rail's taps to the bill page's view model. */
class InfoRailInteraction(val viewModel: ZomatoPayV3ViewModel) : InfoRailType3ViewRenderer.Interaction
