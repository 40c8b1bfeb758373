package account

import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import shop.tolook.VelneRioSource

/**
 * Saves the edit-user-info form: starts the customer's update with its values (updatecustomerbegin), with the
 * fields and request type as the form's update block (pelsabex.ActionDispatcher kind 4) sends them.
 */
class UpdateUserInfoUseCase @Inject constructor(private val source: VelneRioSource) {

    /** The birth date goes with slashes ("dd.mm.yyyy" becomes "dd/mm/yyyy"); the answer is the server's status message. */
    suspend operator fun invoke(model: EditUserInfoUiModel) = source.registerCustomerMobileOtpBo(
        model.email,
        model.name,
        model.surname,
        model.areaCode,
        model.phone,
        model.isEmailPermission,
        model.isSmsPermission,
        model.isCallPermission,
        0,
        model.isDataPermission,
        model.birthDate.replace(".", "/"),
        model.languageId,
        model.customerEmail,
    )

    /**
     * The same save in the form the update block (pelsabex.ActionDispatcher kind 4) calls it, field
     * by field with the birth date already in slashes (null when empty): one result of the update.
     */
    fun updateUserInfo(
        name: String,
        surname: String,
        email: String,
        areaCode: String,
        phone: String,
        isEmailPermission: Boolean,
        isSmsPermission: Boolean,
        isCallPermission: Boolean,
        requestType: Int,
        isDataPermission: Boolean,
        birthDate: String?,
        languageId: Long,
        customerEmail: String,
    ) = flow {
        emit(
            source.registerCustomerMobileOtpBo(
                email, name, surname, areaCode, phone, isEmailPermission, isSmsPermission, isCallPermission,
                requestType, isDataPermission, birthDate.orEmpty(), languageId, customerEmail,
            )
        )
    }
}
