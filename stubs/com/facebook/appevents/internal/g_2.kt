package com.facebook.appevents.internal

import java.io.File

/** Stands in for the Facebook SDK's file download task (shrunk name g_2; not served): its completion callback. */
class g_2 {
    fun interface a_2 {
        fun c(file: File)
    }
}
