package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

//RequestModels
class LoginWithPhoneRequest (

    @SerializedName("phoneNumber")
    val phoneNumber:String,
    @SerializedName("password")
    val password:String
                            )
