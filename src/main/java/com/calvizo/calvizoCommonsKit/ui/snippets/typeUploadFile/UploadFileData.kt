package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import java.io.Serializable

/** The print order's upload-file snippet: its title. */
class UploadFileData(@com.google.gson.annotations.SerializedName("title") val title: String? = null) :
    com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
