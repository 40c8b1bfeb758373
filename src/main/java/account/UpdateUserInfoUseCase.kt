package account

import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import javax.inject.Inject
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
}
