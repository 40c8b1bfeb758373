/*
 * Computes one value for the OTP view model per `which` code. Codes 1 to 24 read typed entries
 * from saved state by key, and codes 18 and 22 fall back to the navigator's current user when
 * their key is absent. Codes 0 and 26 gather arguments from the edit-user-info model or the
 * register params and return the registration or profile-update flow. Codes 25 and 28 combine
 * state values with a helper or repository, 27 reads the session store, and every other code
 * formats the contact label. Each saved-state cast throws ClassCastException if a different type
 * was stored under the key.
 */
package app.activation;

import app.collect.AuthFlowRepository;
import app.collect.OtpRegistrationFlows;
import app.dispatch2.IncludedLayouts;
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel;
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase$Params;
import kotlin.jvm.functions.Function0;

public final class EditUserInfoProvider implements Function0 {
    public final int which;
    public final OtpViewModel viewModel;

    public EditUserInfoProvider(final OtpViewModel viewModel, final int which) {
        this.which = which;
        this.viewModel = viewModel;
    }

    // Each case supplies one lazily computed value of the view model
    @Override
    public final Object invoke() {
        final OtpViewModel viewModel = this.viewModel;
        switch (this.which) {
            // Any code outside 0–28, for example 29, formats the current contact label with
            // labelFormatter.
            default: {
                return viewModel.labelFormatter.format(viewModel.getContactLabel());
            }
            case 28: {
                final AuthFlowRepository loginFlows = viewModel.tracker.loginFlows;
                final String contactLabel = viewModel.getContactLabel();
                final Boolean loading = (Boolean) viewModel.loadingFlag.getValue();
                // The loading flag is passed as read and may be null.
                return loginFlows.loginFlow(contactLabel, loading);
            }
            case 27: {
                return viewModel.sessionStore.get();
            }
            case 26: {
                final AuthFlowRepository authFlows = viewModel.tracker.authFlows;
                final RegisterUseCase$Params registerParams = viewModel.getRegisterParams();
                // Each register-params field becomes null when no params are saved, and the flow
                // is still built with all nulls.
                final String email = registerParams != null ? registerParams.email : null;
                final RegisterUseCase$Params registerParams2 = viewModel.getRegisterParams();
                final String phoneNumber = registerParams2 != null ? registerParams2.phoneNumber : null;
                final RegisterUseCase$Params registerParams3 = viewModel.getRegisterParams();
                final String areaCode = registerParams3 != null ? registerParams3.areaCode : null;
                final RegisterUseCase$Params registerParams4 = viewModel.getRegisterParams();
                final Boolean contract = registerParams4 != null ? registerParams4.contract : null;
                final RegisterUseCase$Params registerParams5 = viewModel.getRegisterParams();
                final String newPassword = registerParams5 != null ? registerParams5.password : null;
                final RegisterUseCase$Params registerParams6 = viewModel.getRegisterParams();
                final Boolean alertMeWithEmail = registerParams6 != null ? registerParams6.alertMeWithEmail : null;
                final RegisterUseCase$Params registerParams7 = viewModel.getRegisterParams();
                final Boolean alertMeWithSms = registerParams7 != null ? registerParams7.alertMeWithSms : null;
                final RegisterUseCase$Params registerParams8 = viewModel.getRegisterParams();
                final Boolean alertMeWithCall = registerParams8 != null ? registerParams8.alertMeWithCall : null;
                final RegisterUseCase$Params registerParams9 = viewModel.getRegisterParams();
                final Boolean isIlluminatingTextShowed = registerParams9 != null ? registerParams9.isIlluminatingTextShowed : null;
                // Arguments go in a different order than they were read: the password comes before
                // alertMeWithEmail, and contract follows it.
                return authFlows.updateProfileFlow(email, phoneNumber, areaCode, newPassword, alertMeWithEmail, contract, alertMeWithSms, alertMeWithCall, isIlluminatingTextShowed);
            }
            case 25: {
                final IncludedLayouts timerHelper = viewModel.timerHelper;
                final String s3 = (String) viewModel.verifiedFlag.getValue();
                String s2;
                // A null verified flag is replaced by "" before resolving the layout, but the
                // resend text is passed as is and may be null.
                if (s3 != null) {
                    s2 = s3;
                } else {
                    s2 = "";
                }
                return timerHelper.resolveLayout(s2, (String) viewModel.resendText.getValue(), viewModel.getContactLabel());
            }
            case 24: {
                // Returns the KEY_OTP_FAILURE entry cast to the edit-user-info model, or null when
                // absent.
                return (EditUserInfoUiModel) viewModel.savedState.get("KEY_OTP_FAILURE");
            }
            case 23: {
                return (RegisterUseCase$Params) viewModel.savedState.get("KEY_REGISTER_PARAMS");
            }
            case 22: {
                // The saved area code wins; the current user's area code is used only when the key
                // is absent.
                String s4 = (String) viewModel.savedState.get("KEY_AREA_CODE");
                if (s4 == null) {
                    s4 = viewModel.navigator.getUser().areaCode;
                }
                return s4;
            }
            case 21: {
                // Cases 21 down to 1 return their saved-state entries unchanged, null when the key
                // is absent, with no default applied.
                return (String) viewModel.savedState.get("KEY_RECEIVER_PHONE_NUMBER");
            }
            case 20: {
                return (String) viewModel.savedState.get("KEY_RECEIVER_EMAIL");
            }
            case 19: {
                return (String) viewModel.savedState.get("KEY_PHONE_NUMBER_PATTERN");
            }
            case 18: {
                // The saved phone number wins; the current user's number is used only when the key
                // is absent.
                String s3 = (String) viewModel.savedState.get("KEY_PHONE_NUMBER");
                if (s3 == null) {
                    s3 = viewModel.navigator.getUser().phoneNumber;
                }
                return s3;
            }
            case 17: {
                return (String) viewModel.savedState.get("KEY_PASSWORD");
            }
            case 16: {
                return (String) viewModel.savedState.get("KEY_CUSTOMER_EMAIL");
            }
            case 15: {
                return (Long) viewModel.savedState.get("KEY_LANGUAGE_ID");
            }
            case 14: {
                return (String) viewModel.savedState.get("KEY_BIRTH_DATE");
            }
            case 13: {
                return (Boolean) viewModel.savedState.get("KEY_IS_APPROVED");
            }
            case 12: {
                // The request type is stored as an Integer and may be null.
                return (Integer) viewModel.savedState.get("KEY_UPDATE_CUSTOMER_BEGIN_REQUEST_TYPE");
            }
            case 11: {
                return (Boolean) viewModel.savedState.get("KEY_ALERT_ME_WITH_CALL");
            }
            case 10: {
                return (Boolean) viewModel.savedState.get("KEY_ALERT_ME_WITH_SMS");
            }
            case 9: {
                return (Boolean) viewModel.savedState.get("KEY_ALERT_ME_WITH_EMAIL");
            }
            case 8: {
                return (String) viewModel.savedState.get("KEY_EMAIL");
            }
            case 7: {
                return (String) viewModel.savedState.get("KEY_LAST_NAME");
            }
            case 6: {
                return (String) viewModel.savedState.get("KEY_NAME");
            }
            case 5: {
                return (Long) viewModel.savedState.get("BILLING_ADDRESS_ID");
            }
            case 4: {
                return (Long) viewModel.savedState.get("SHIPPING_ADDRESS_ID");
            }
            case 3: {
                return (String) viewModel.savedState.get("ORDER_NUMBER");
            }
            case 2: {
                return (Boolean) viewModel.savedState.get("OTP_CONTROL_AVAILABLE");
            }
            case 1: {
                return (Long) viewModel.savedState.get("ORDER_ID");
            }
            case 0: {
                // Values from the edited user info win over the ones stored in the view model
                final OtpRegistrationFlows secondaryRegistration = viewModel.tracker.secondaryRegistration;
                final EditUserInfoUiModel editUserInfo = viewModel.getEditUserInfo();
                String email;
                if (editUserInfo == null || (email = editUserInfo.email) == null) {
                    // Each string falls back on its own: with edit info present but its email
                    // null, the title text is used while the other fields still come from the edit
                    // info.
                    email = (String) viewModel.titleText.getValue();
                }
                final EditUserInfoUiModel editUserInfo2 = viewModel.getEditUserInfo();
                String name;
                if (editUserInfo2 == null || (name = editUserInfo2.name) == null) {
                    name = (String) viewModel.nameFlag.getValue();
                }
                final EditUserInfoUiModel editUserInfo3 = viewModel.getEditUserInfo();
                String surname;
                if (editUserInfo3 == null || (surname = editUserInfo3.surname) == null) {
                    surname = (String) viewModel.blockedFlag.getValue();
                }
                final EditUserInfoUiModel editUserInfo4 = viewModel.getEditUserInfo();
                String areaCode;
                if (editUserInfo4 == null || (areaCode = editUserInfo4.areaCode) == null) {
                    areaCode = (String) viewModel.resendText.getValue();
                }
                final EditUserInfoUiModel editUserInfo5 = viewModel.getEditUserInfo();
                String msisdn;
                if (editUserInfo5 == null || (msisdn = editUserInfo5.msisdn) == null) {
                    msisdn = viewModel.getContactLabel();
                }
                final EditUserInfoUiModel editUserInfo6 = viewModel.getEditUserInfo();
                // The permission booleans are always non-null when edit info exists, so the view
                // model flags are used only when there is no edit info at all, unlike the strings,
                // which fall back per field.
                final Boolean b = editUserInfo6 != null ? Boolean.valueOf(editUserInfo6.emailPermission) : (Boolean) viewModel.guestFlag.getValue();
                final EditUserInfoUiModel editUserInfo7 = viewModel.getEditUserInfo();
                final Boolean b2 = editUserInfo7 != null ? Boolean.valueOf(editUserInfo7.smsPermission) : (Boolean) viewModel.smsFlag.getValue();
                final EditUserInfoUiModel editUserInfo8 = viewModel.getEditUserInfo();
                final Boolean b3 = editUserInfo8 != null ? Boolean.valueOf(editUserInfo8.callPermission) : (Boolean) viewModel.deviceFlag.getValue();
                // A missing address flag becomes 0, since registerFlow takes this value as a
                // primitive int.
                final Integer n = (Integer) viewModel.addressFlag.getValue();
                int intValue;
                if (n != null) {
                    intValue = n;
                } else {
                    intValue = 0;
                }
                final EditUserInfoUiModel editUserInfo9 = viewModel.getEditUserInfo();
                final Boolean b4 = editUserInfo9 != null ? Boolean.valueOf(editUserInfo9.dataPermission) : (Boolean) viewModel.cardFlag.getValue();
                final EditUserInfoUiModel editUserInfo10 = viewModel.getEditUserInfo();
                String birthDate;
                if (editUserInfo10 == null || (birthDate = editUserInfo10.birthDate) == null) {
                    birthDate = (String) viewModel.timeoutFlag.getValue();
                }
                String replace = null;
                if (birthDate != null) {
                    // An empty birth date counts as missing, so "" leaves replace null; only a
                    // non-empty value goes through pw0.x_2.w with "." and "/".
                    if (birthDate.length() <= 0) {
                        birthDate = null;
                    }
                    if (birthDate != null) {
                        replace = pw0.x_2.w(birthDate, ".", "/");
                    }
                }
                final EditUserInfoUiModel editUserInfo11 = viewModel.getEditUserInfo();
                Long languageId;
                if (editUserInfo11 != null) {
                    // With edit info present its language id is always used; sendFlag is read only
                    // when edit info is absent.
                    languageId = editUserInfo11.languageId;
                } else {
                    languageId = (Long) viewModel.sendFlag.getValue();
                }
                final EditUserInfoUiModel editUserInfo12 = viewModel.getEditUserInfo();
                String customerEmail;
                if (editUserInfo12 == null || (customerEmail = editUserInfo12.customerEmail) == null) {
                    customerEmail = (String) viewModel.retryCountFlag.getValue();
                }
                // The int value sits between the call permission and the data permission in the
                // argument list, so keep the order when adding parameters.
                return secondaryRegistration.registerFlow(email, name, surname, areaCode, msisdn, b, b2, b3, intValue, b4, replace, languageId, customerEmail);
            }
        }
    }
}
