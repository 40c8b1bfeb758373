package app.user.model

import app.customer.dto.CustomerDto
import app.customer.dto.InsiderApprovalDto
import app.customer.dto.SupportLanguagesDto
import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

// The "status" element is declared and serialized by BaseResponse.
@Serializable
@SerialName("com.lcw.feature.user.data.model.userinfo.UserInfoResponse")
data class UserInfoResponse(
    @SerialName("customer")
    val customerDto: CustomerDto? = null,
    @SerialName("insiderApproval")
    val insiderApprovalDto: InsiderApprovalDto? = null,
    val updateCustomerResponse: Int? = null,
    val isPhoneNumberConfirmed: Boolean? = null,
    val supportLanguages: ArrayList<SupportLanguagesDto>? = null,
    val isCommunicationLanguageEnabled: Boolean? = null,
) : BaseResponse()
