/*
 * Holds the suspended state of a call that builds an opt-in model: the resume value, the label,
 * and the flags, texts, register state and validation config kept across the suspension.
 */
package app.auth3;

import app.coroutines.internal.CoroutineContinuation;
import app.register.RegisterViewState;
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel;
import contactform.LoginFlagsRepository;

public final class ValidationContinuation extends CoroutineContinuation {

    public final LoginFlagsRepository repository;
    public Object result;
    public int label;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public String firstText;
    public String secondText;
    public RegisterViewState registerState;
    public boolean fourthFlag;
    public boolean fifthFlag;

    public ValidationConfigUiModel validationConfig;

    public ValidationContinuation(LoginFlagsRepository contactFormRepository, CoroutineContinuation continuation) {
        super(continuation);
        this.repository = contactFormRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The flag and argument are passed as false and null, and this object is passed back so
        // the repository call can pick up from the saved label and fields.
        return this.repository.buildOptInModel(false, null, this);
    }
}
