package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A progress stepper's state: how many steps there are and how many are done. */
class ZTimelineProgressStepperData(
    @SerializedName("total_steps") var totalSteps: Int? = null,
    @SerializedName("completed_steps") var completedSteps: Int? = null,
) : Serializable
