package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom of a dining payment's status page: an optional snackbar over its button. */
class ZPayDiningStatusPageBottomContainer(
    val snackbar: com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3? = null,
    val button: ButtonData? = null,
) : Serializable
