package com.zomato.android.zcommons.apiservice

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The commons kit's API: uploads of recorded audio. */
interface CommonsApiService {
    @Multipart
    @POST("upload/audio")
    fun uploadAudio(@Part file: MultipartBody.Part): Call<ResponseBody>
}
