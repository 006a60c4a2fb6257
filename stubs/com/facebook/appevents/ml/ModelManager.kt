package com.facebook.appevents.ml

import java.io.File

/** Stands in for the Facebook SDK's ModelManager (not served): a model task's loaded model, rule file and follow-up. */
class ModelManager {
    class a_2 {
        @JvmField var g: b_2? = null
        @JvmField var f: File? = null
        @JvmField var h: Runnable? = null
    }
}
