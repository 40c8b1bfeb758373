/*
 * Holds four optional strings from a response, each defaulting to null, so absent keys still
 * decode.
 */
package app.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

/**
 * The fixed serial name is used as this type's name in polymorphic serialization; the property
 * names themselves are the JSON keys.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.obremex.CreateObremexResponse")
data class CreateObremexResponse(

    val iframeUrl:String?=null

    , val iframeScript:String?=null

    , val publicKey:String?=null

    , val clientSecret:String?=null

    ):BaseResponse()
