package googlepay

import com.google.gson.annotations.SerializedName

/** A Google Pay payment token as the payment SDK sends it on to its server. */
data class GooglePayToken(
    @SerializedName("signature") val signature: String,
    @SerializedName("protocolVersion") val protocolVersion: String,
    @SerializedName("signedMessage") val signedMessage: String,
    @SerializedName("intermediateSigningKey") val intermediateSigningKey: IntermediateSigningKey
)
