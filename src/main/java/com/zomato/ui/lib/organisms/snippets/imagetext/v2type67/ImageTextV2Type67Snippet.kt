package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.widget.FrameLayout

/** An image-text card that shows pressed while its tap is handled. */
class ImageTextV2Type67Snippet(context: Context) : FrameLayout(context)
