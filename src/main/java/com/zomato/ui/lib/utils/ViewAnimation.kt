package com.zomato.ui.lib.utils

import android.view.animation.Animation

/** An animation a view runs in place (a plain [Animation] the screens configure). */
open class ViewAnimation : Animation()
