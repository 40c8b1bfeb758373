/*
 * Builds the request for one submitted code, choosing the kind of verification by `which`. Each
 * case pulls a collaborator from the view model's tracker, or its order flow factory in the
 * default case, and reads the current values from the view model's state holders at the moment
 * invoke runs. Cases 0, 1, 2, 4, 5 and 6 put the collaborator and values into a block, chain it
 * with start, completion and error steps, and hand the chain to FlowKt.flowOn with the
 * collaborator's dispatcher. Case 3 and the default return the gateway's or factory's result
 * directly.
 */
package app.activation;

import androidx.appcompat.widget.s3_2;
import androidx.lifecycle.o0_2;
import app.blocks.RequestBlock;
import app.collect.CheckoutStore;
import app.collect.FlowCompletionAction;
import app.collect.FlowErrorAction;
import app.collect.FlowStartAction;
import app.collect.OtpRegistrationFlows;
import app.collect.UpdateUserInfoBlock;
import app.editor.MultiRoleHolder;
import app.events.SendEventUseCase;
import app.flowhooks.CompletionHook;
import app.flowhooks.ErrorHook;
import app.flowhooks.StartHook;
import app.orders.OrderFlowFactory;
import app.signing.RequestSigner;
import app.util8.MetadataDecoder;
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel;
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase$Params;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckoutActionRunner implements Function0 {
    /**
     * Selects the request: 0 to 6 have their own branch and any other value takes the order-flow
     * default.
     */
    public final int which;
    public final OtpViewModel viewModel;
    /**
     * The user-entered code, passed unchanged as one argument of every request built below.
     */
    public final String code;

    public CheckoutActionRunner(final OtpViewModel viewModel, final String code, final int which) {
        this.which = which;
        this.viewModel = viewModel;
        this.code = code;
    }

    // Each case builds the request flow for one kind of code verification
    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0: {
                // Case 0 reads the order id, OTP-control flag and receiver email and phone without
                // null checks, so absent values go into the RequestBlock as null.
                final OtpViewModel viewModel = this.viewModel;
                final RequestSigner requestSigner = viewModel.tracker.requestSigner;
                final Long orderId = (Long) viewModel.orderId.getValue();
                final Boolean otpControlAvailable = (Boolean) viewModel.otpControlAvailable.getValue();
                final String receiverEmail = (String) viewModel.receiverEmail.getValue();
                final String receiverPhoneNumber = (String) viewModel.receiverPhoneNumber.getValue();
                final RequestBlock block = new RequestBlock(requestSigner, orderId, this.code, otpControlAvailable, receiverEmail, receiverPhoneNumber, null);
                // The block goes to vw0.k_2, then through vw0.s_2 twice and vw0.q_2; the start
                // step is passed before the flow while the completion and error steps are passed
                // after it, and this order repeats in every flow-building case.
                final vw0.k_2 flow = new vw0.k_2(block);
                // The dispatcher comes from the same collaborator given to the block; flowOn makes
                // everything upstream of it run there.
                final CoroutineDispatcher dispatcher = (CoroutineDispatcher) requestSigner.dispatcher;
                // The start, completion and error steps share a last argument within a case (5
                // here, then 10, 26, 4, 16 and 15 below), while the first is 2 for the start step
                // and 3 for the other two; keep each trio consistent.
                final FlowStartAction startAction = new FlowStartAction(2, null, 5);
                final vw0.s_2 startedFlow = new vw0.s_2(startAction, flow);
                final FlowCompletionAction completionAction = new FlowCompletionAction(3, null, 5);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionAction);
                final FlowErrorAction errorAction = new FlowErrorAction(3, null, 5);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorAction), dispatcher);
            }
            case 1: {
                final OtpViewModel viewModel = this.viewModel;
                final OtpRegistrationFlows primaryRegistration = viewModel.tracker.primaryRegistration;
                final String title = (String) viewModel.titleText.getValue();
                // Each getEditUserInfo result is checked on its own, so with no edit info every
                // profile field below becomes null while title, contact label and code are still
                // sent.
                final EditUserInfoUiModel editUserInfo = viewModel.getEditUserInfo();
                final String name = editUserInfo != null ? editUserInfo.name : null;
                final EditUserInfoUiModel editUserInfo2 = viewModel.getEditUserInfo();
                final String surname = editUserInfo2 != null ? editUserInfo2.surname : null;
                final EditUserInfoUiModel editUserInfo3 = viewModel.getEditUserInfo();
                final String areaCode = editUserInfo3 != null ? editUserInfo3.areaCode : null;
                final String contactLabel = viewModel.getContactLabel();
                final EditUserInfoUiModel editUserInfo4 = viewModel.getEditUserInfo();
                final Boolean isEmailPermission = editUserInfo4 != null ? Boolean.valueOf(editUserInfo4.emailPermission) : null;
                final EditUserInfoUiModel editUserInfo5 = viewModel.getEditUserInfo();
                final Boolean isSmsPermission = editUserInfo5 != null ? Boolean.valueOf(editUserInfo5.smsPermission) : null;
                final EditUserInfoUiModel editUserInfo6 = viewModel.getEditUserInfo();
                final Boolean isCallPermission = editUserInfo6 != null ? Boolean.valueOf(editUserInfo6.callPermission) : null;
                final EditUserInfoUiModel editUserInfo7 = viewModel.getEditUserInfo();
                String birthDate;
                if (editUserInfo7 != null) {
                    birthDate = editUserInfo7.birthDate;
                } else {
                    birthDate = null;
                }
                // An empty birth date counts as missing: "" becomes null and is sent as null, and
                // only a non-empty value goes through pw0.x_2.w with "." and "/".
                if (birthDate == null || birthDate.length() <= 0) {
                    birthDate = null;
                }
                final String formattedBirthDate = birthDate != null ? pw0.x_2.w(birthDate, ".", "/") : null;
                final EditUserInfoUiModel editUserInfo8 = viewModel.getEditUserInfo();
                // The language id is boxed from the edit info, so it is null only when no edit
                // info exists.
                final Long languageId = editUserInfo8 != null ? Long.valueOf(editUserInfo8.languageId) : null;
                final UpdateUserInfoBlock block = new UpdateUserInfoBlock(primaryRegistration, title, name, surname, areaCode, contactLabel, isEmailPermission, isSmsPermission, isCallPermission, this.code, formattedBirthDate, languageId, null);
                final vw0.k_2 flow = new vw0.k_2(block);
                final CoroutineDispatcher dispatcher = primaryRegistration.dispatcher;
                final FlowStartAction startAction = new FlowStartAction(2, null, 10);
                final vw0.s_2 startedFlow = new vw0.s_2(startAction, flow);
                final FlowCompletionAction completionAction = new FlowCompletionAction(3, null, 10);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionAction);
                final FlowErrorAction errorAction = new FlowErrorAction(3, null, 10);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorAction), dispatcher);
            }
            case 2: {
                final OtpViewModel viewModel = this.viewModel;
                final CheckoutStore checkoutStore = viewModel.tracker.checkoutStore;
                final String contactLabel = viewModel.getContactLabel();
                // Case 2 sends the contact label, the code and a loading flag that may be null;
                // it, case 5 and case 6 use StartHook, CompletionHook and ErrorHook instead of the
                // flow action classes.
                final Boolean loading = (Boolean) viewModel.loadingFlag.getValue();
                final o0_2 block = new o0_2(checkoutStore, contactLabel, this.code, loading, null, 14);
                final vw0.k_2 flow = new vw0.k_2(block);
                final CoroutineDispatcher dispatcher = checkoutStore.dispatcher;
                final StartHook startHook = new StartHook(2, null, 26);
                final vw0.s_2 startedFlow = new vw0.s_2(startHook, flow);
                final CompletionHook completionHook = new CompletionHook(3, null, 26);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionHook);
                final ErrorHook errorHook = new ErrorHook(3, null, 26);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorHook), dispatcher);
            }
            case 3: {
                final OtpViewModel viewModel = this.viewModel;
                // Case 3 returns the gateway's submit result as is, with title, description and
                // code followed by five nulls, and adds no dispatcher or start, completion or
                // error step.
                return viewModel.tracker.serviceGateway.submit((String) viewModel.titleText.getValue(), (String) viewModel.descriptionText.getValue(), this.code, null, null, null, null, null);
            }
            case 4: {
                final OtpViewModel viewModel = this.viewModel;
                final s3_2 registerFlows = viewModel.tracker.registerFlows;
                // Register params come from saved state and may be null; they are passed unchecked
                // together with the code.
                final RegisterUseCase$Params registerParams = viewModel.getRegisterParams();
                final o0_2 block = new o0_2(registerFlows, registerParams, this.code, null, 15);
                final vw0.k_2 flow = new vw0.k_2(block);
                // The dispatcher is read from registerFlows.h and cast, so that field must hold a
                // CoroutineDispatcher or the cast throws ClassCastException.
                final CoroutineDispatcher dispatcher = (CoroutineDispatcher) registerFlows.h;
                final FlowStartAction startAction = new FlowStartAction(2, null, 4);
                final vw0.s_2 startedFlow = new vw0.s_2(startAction, flow);
                final FlowCompletionAction completionAction = new FlowCompletionAction(3, null, 4);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionAction);
                final FlowErrorAction errorAction = new FlowErrorAction(3, null, 4);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorAction), dispatcher);
            }
            case 5: {
                final OtpViewModel viewModel = this.viewModel;
                final MultiRoleHolder multiRoleHolder = viewModel.tracker.multiRoleHolder;
                final String contactLabel = viewModel.getContactLabel();
                final String phoneNumberPattern = (String) viewModel.phoneNumberPattern.getValue();
                final String verified = (String) viewModel.verifiedFlag.getValue();
                final String resend = (String) viewModel.resendText.getValue();
                // Values are read in one order and passed in another: the verified flag comes
                // before the phone number pattern, and the code sits between the pattern and the
                // resend text.
                final RequestBlock block = new RequestBlock(multiRoleHolder, contactLabel, verified, phoneNumberPattern, this.code, resend, null, 4);
                final vw0.k_2 flow = new vw0.k_2(block);
                final CoroutineDispatcher dispatcher = (CoroutineDispatcher) multiRoleHolder.dispatcher;
                final StartHook startHook = new StartHook(2, null, 16);
                final vw0.s_2 startedFlow = new vw0.s_2(startHook, flow);
                final CompletionHook completionHook = new CompletionHook(3, null, 16);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionHook);
                final ErrorHook errorHook = new ErrorHook(3, null, 16);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorHook), dispatcher);
            }
            case 6: {
                final OtpViewModel viewModel = this.viewModel;
                final SendEventUseCase sendEventUseCase = viewModel.tracker.sendEventUseCase;
                final String description = (String) viewModel.descriptionText.getValue();
                final String contactLabel = viewModel.getContactLabel();
                // Case 6 passes the send-event use case with the contact label, the description
                // text and the code, in that order.
                final o0_2 block = new o0_2(sendEventUseCase, contactLabel, description, this.code, null, 12);
                final vw0.k_2 flow = new vw0.k_2(block);
                final CoroutineDispatcher dispatcher = (CoroutineDispatcher) sendEventUseCase.dispatcher;
                final StartHook startHook = new StartHook(2, null, 15);
                final vw0.s_2 startedFlow = new vw0.s_2(startHook, flow);
                final CompletionHook completionHook = new CompletionHook(3, null, 15);
                final vw0.s_2 completedFlow = new vw0.s_2(startedFlow, completionHook);
                final ErrorHook errorHook = new ErrorHook(3, null, 15);
                return FlowKt.flowOn(new vw0.q_2(completedFlow, errorHook), dispatcher);
            }
            default: {
                final OtpViewModel viewModel = this.viewModel;
                // The default branch uses the view model's own order flow factory rather than a
                // tracker collaborator, and adds no extra flow steps.
                final OrderFlowFactory orderFlows = viewModel.orderFlows;
                // The nullable order id is turned into a primitive long through
                // MetadataDecoder.orNegativeOne, while both address ids stay nullable.
                final long orderId = MetadataDecoder.orNegativeOne((Long) viewModel.orderId.getValue());
                final Long shippingAddressId = (Long) viewModel.shippingAddressId.getValue();
                final Long billingAddressId = (Long) viewModel.billingAddressId.getValue();
                final String orderNumber = (String) viewModel.orderNumber.getValue();
                // A missing order number is sent as "", and true is always passed just before the
                // code.
                return orderFlows.create(orderId, shippingAddressId, billingAddressId, orderNumber == null ? "" : orderNumber, true, this.code);
            }
        }
    }
}
