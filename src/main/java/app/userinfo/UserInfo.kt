/*
 * Holds a user's profile state as an immutable value; every field has a default, so UserInfo() is
 * a valid empty state and copy changes single fields.
 */
package app.userinfo

import app.customerupdate.CustomerUpdateType
import app.login.model.Customer
import app.login.model.InsiderApproval
import com.lcw.feature.user.domain.auth.model.login.SupportLanguageList

/**
 * Defaults are evaluated per construction, so each instance gets its own supportLanguages list.
 */
data class UserInfo(
    val customer                   : Customer = Customer(),
    val insiderApproval            : InsiderApproval = InsiderApproval(null, ""),
    val updateCustomerEnum         : CustomerUpdateType = CustomerUpdateType.ONLY_DETAILS_UPDATED,
    val isPhoneNumberConfirmed     : Boolean = false,
    val isEmailConfirmationResult  : Boolean = false,
    val isEmailConfirmationResultMessage  : String  = "",
    val isCommunicationLanguageEnabled:Boolean = false,
    val supportLanguages : ArrayList<SupportLanguageList> = arrayListOf(),
    val statusMessage              : String = ""
)
