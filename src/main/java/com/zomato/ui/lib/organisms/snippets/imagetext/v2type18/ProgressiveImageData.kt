package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import java.io.Serializable

/** The state a story card's [ProgressiveImageView] shows. */
class ProgressiveImageData(var loadingState: ProgressiveImageView.Status? = null) : Serializable
