/*
 * Reacts to the result of a registration pre-check. On success it switches the view model to the
 * register OTP flow and emits a navigation event carrying the form data. Otherwise it shows the
 * result message as a slide-down error. The five texts and five flags are captured at
 * construction, and create copies them unchanged into each new instance along with the
 * BasketUiModelMapper input. invoke runs that instance at once and returns Unit.
 */
package app.auth3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import registration.AmountInfoDtoSerializer;
import registration.BasketUiModelMapper;
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType;
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase$Params;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class RegisterCoroutine extends LambdaBase implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;
    /**
     * The BasketUiModelMapper given to create; its amountInfo decides success or failure.
     */
    public Object input;

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;

    public RegisterCoroutine(AuthViewModel authViewModel, String str, String str2, String str3, String str4, String str5, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.fourthValue = str4;
        this.fifthValue = str5;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.fifthFlag = z5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.fourthFlag;
        boolean z2 = this.fifthFlag;
        RegisterCoroutine registerCoroutine = new RegisterCoroutine(this.viewModel, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, continuation);
        registerCoroutine.input = obj;
        return registerCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegisterCoroutine registerCoroutine = (RegisterCoroutine) create((BasketUiModelMapper) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        registerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BasketUiModelMapper basketUiModelMapper = (BasketUiModelMapper) this.input;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AmountInfoDtoSerializer amountInfoDtoSerializer = basketUiModelMapper.amountInfo;
        if (amountInfoDtoSerializer.isSuccess) {
            AuthViewModel authViewModel = this.viewModel;
            OtpType otpType = OtpType.REGISTER;
            // otpType is set before the event is emitted, so the view model already reads REGISTER
            // when NavigateToOtp goes out.
            authViewModel.otpType = otpType;
            MutableSharedFlow channel = authViewModel.mutableEvents;
            Boolean boxBoolean = Boolean.valueOf(this.firstFlag);
            Boolean boxBoolean2 = Boolean.valueOf(this.secondFlag);
            Boolean boxBoolean3 = Boolean.valueOf(this.thirdFlag);
            Boolean boxBoolean4 = Boolean.valueOf(this.fourthFlag);
            Boolean boxBoolean5 = Boolean.valueOf(this.fifthFlag);

            String str = this.firstValue;
            String str2 = this.secondValue;
            String str3 = this.thirdValue;
            String str4 = this.fourthValue;
            String str5 = this.fifthValue;

            // Values two to four go into NavigateToOtp directly and also into the RegisterUseCase
            // params, which take all five values and all five flags in constructor order. The
            // other arguments, including 134, are passed as they stand.
            channel.tryEmit(new NavigateToOtp(otpType, null, null, str2, str3, str4, new RegisterUseCase$Params(str, str2, str3, str4, str5, boxBoolean, boxBoolean2, boxBoolean3, boxBoolean4, boxBoolean5), null, 134, null));
        } else {
            MutableSharedFlow channel2 = this.viewModel.mutableEvents;
            String message = amountInfoDtoSerializer.message;
            // The message is passed as is, with no empty-string fallback.
            channel2.tryEmit(new ShowSlideDownError(message));
        }

        return Unit.INSTANCE;
    }
}
