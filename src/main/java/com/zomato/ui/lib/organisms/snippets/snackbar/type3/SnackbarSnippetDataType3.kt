package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The type-3 snackbar's content: its title and subtitle. */
class SnackbarSnippetDataType3(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle") val subtitle: TextData? = null,
) : UniversalRvData, Serializable
