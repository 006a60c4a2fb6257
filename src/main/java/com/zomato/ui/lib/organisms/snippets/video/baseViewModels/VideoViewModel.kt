package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.PlayerHelper

/** A video snippet's state: the player that plays it. */
open class VideoViewModel(var playerHelper: PlayerHelper? = null)
