package app.collect

import androidx.appcompat.widget.s3_2
import network.ConnectionFactory
import app.core.EditCollectionBottomSheet
import app.editor.MultiRoleHolder
import com.google.crypto.tink.internal.s_2
import security.RequestSigner

// Zero-logic holder that exposes 11 separate use case fields.
data class OtpUseCases(
    val registerData: s3_2,
    val guestRegisterData: AddressListEvent,
    val activationCodeValidate: ConnectionFactory,
    val updateCustomerEndData: OtpRegistrationFlows,
    val updateCustomerBeginData: OtpRegistrationFlows,
    val preRegisterData: AuthFlowRepository,
    val loginData: s_2,
    val changeCustomerPasswordByPhoneData: EditCollectionBottomSheet,
    val preGuestRegisterData: AuthFlowRepository,
    val changePasswordData: MultiRoleHolder,
    val resendPriteRix: RequestSigner,
)
