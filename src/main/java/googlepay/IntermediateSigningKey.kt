package googlepay

import com.google.gson.annotations.SerializedName

/** The intermediate signing key of a Google Pay payment token: the signed key and its signatures. */
data class IntermediateSigningKey(
    @SerializedName("signedKey") val signedKey: String,
    @SerializedName("signatures") val signatures: List<String>
)
