/*
 * Renders the reset-password screen from two kinds of state, and caseId chooses which kind. With
 * caseId 0 it takes a ResetPasswordUiState, gives each of three password rules (letter, digit,
 * length) an icon and text colour, applies them to one of two sets of rule texts, and then sets
 * the error messages on both password inputs. With any other caseId it takes a
 * ResetPasswordViewState and copies its strings into the title, hints, rule labels, buttons, the
 * expired and success layouts, and the menu items. Each call runs to completion at once, on a
 * fresh instance made by create.
 */
package app.resetpassword;

import app.binding.ComponentBinding;
import app.codec2.DoubleParser;
import app.text.spans.SpanUtils;
import app.view.binding.BottomSheetBinding;
import app.view.binding.Position;

import com.lcw.uicomponent.edittext.LcwPasswordEditText;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwMenuItem;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public final class AuthFormRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the UI-state renderer and any other value selects the text renderer; the value is
     * fixed for the life of the instance.
     */
    public final int caseId;
    /**
     * Holds the state object that create stores before invokeSuspend reads it. Its type must match
     * caseId or the cast in invokeSuspend fails.
     */
    public Object input;
    public final ResetPasswordFragment owner;

    /**
     * The arity of 2 passed to super matches the (state, continuation) pair that invoke receives.
     */
    public AuthFormRenderer(int i, ResetPasswordFragment resetPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.caseId = i;
        this.owner = resetPasswordFragment;
    }

    /**
     * Any non-zero caseId gives a copy with caseId 1, so the two bodies stay the only reachable
     * ones. The new instance, not this one, holds obj.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                AuthFormRenderer authFormRenderer = new AuthFormRenderer(0, this.owner, continuation);
                authFormRenderer.input = obj;
                return authFormRenderer;
            default:
                AuthFormRenderer authFormRenderer2 = new AuthFormRenderer(1, this.owner, continuation);
                authFormRenderer2.input = obj;
                return authFormRenderer2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // The cast target depends on caseId, so passing the other state type throws
                // ClassCastException. The body runs straight away on the new instance with Unit as
                // its result, and invoke returns Unit whatever invokeSuspend returns.
                AuthFormRenderer authFormRenderer = (AuthFormRenderer) create((ResetPasswordUiState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                authFormRenderer.invokeSuspend(unit);
                return unit;
            default:
                AuthFormRenderer authFormRenderer2 = (AuthFormRenderer) create((ResetPasswordViewState) obj, (Continuation) obj2);
                Unit viewUnit = Unit.INSTANCE;
                authFormRenderer2.invokeSuspend(viewUnit);
                return viewUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pair letterPair;
        Pair digitPair;
        Pair lengthPair;
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        ResetPasswordFragment resetPasswordFragment = this.owner;
        switch (i) {
            case 0:
              ResetPasswordUiState resetPasswordUiState = (ResetPasswordUiState) this.input;
              CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
              // Rethrows if obj is a failed result. invoke always passes Unit, so the body goes
              // on.
              ResultKt.throwOnFailure(obj);
              boolean isErrorLetter = resetPasswordUiState.isErrorLetter;
              boolean isErrorDigit = resetPasswordUiState.isErrorDigit;
              boolean isErrorAtLeastChar = resetPasswordUiState.isErrorAtLeastChar;
              boolean isPasswordCheck = resetPasswordUiState.isPasswordCheck;
              KProperty[] kPropertyArr = ResetPasswordFragment.properties;
              // A satisfied rule shows a green check, an unmet one a black dot
              if (!isErrorLetter) {
                  letterPair = new Pair(Integer.valueOf((int) R.drawable.ic_check_new_16dp), Integer.valueOf((int) R.color.lcw_3c8826));
              } else {
                  letterPair = new Pair(Integer.valueOf((int) R.drawable.ic_new_dot_container), Integer.valueOf((int) R.color.lcwNewBlack));
              }
              // For example, isErrorLetter false gives the check icon with the green colour, while
              // true gives the dot icon with the black colour. The same mapping repeats for digit
              // and length.
              int letterIcon = ((Number) letterPair.getFirst()).intValue();
              int letterColor = ((Number) letterPair.getSecond()).intValue();
              if (!isErrorDigit) {
                  digitPair = new Pair(Integer.valueOf((int) R.drawable.ic_check_new_16dp), Integer.valueOf((int) R.color.lcw_3c8826));
              } else {
                  digitPair = new Pair(Integer.valueOf((int) R.drawable.ic_new_dot_container), Integer.valueOf((int) R.color.lcwNewBlack));
              }
              int digitIcon = ((Number) digitPair.getFirst()).intValue();
              int digitColor = ((Number) digitPair.getSecond()).intValue();
              if (!isErrorAtLeastChar) {
                  lengthPair = new Pair(Integer.valueOf((int) R.drawable.ic_check_new_16dp), Integer.valueOf((int) R.color.lcw_3c8826));
              } else {
                  lengthPair = new Pair(Integer.valueOf((int) R.drawable.ic_new_dot_container), Integer.valueOf((int) R.color.lcwNewBlack));
              }
              int lengthIcon = ((Number) lengthPair.getFirst()).intValue();
              int lengthColor = ((Number) lengthPair.getSecond()).intValue();
              // Fetched once here, so every view below comes from the same binding.
              Position binding = resetPasswordFragment.getViewBinding();
              // The flag picks which of the two rule-text trios gets styled. The other trio keeps
              // whatever icons and colours it had before.
              if (isPasswordCheck) {
                  LcwTextView letterView = binding.checkCharacterRuleText;
                  LcwTextView lengthView = binding.checkLengthRuleText;
                  // The digit rule is shown in the views named for the decimal rule.
                  LcwTextView digitView = binding.checkDecimalRuleText;
                  DoubleParser.setDrawableRes(letterView, letterIcon);
                  SpanUtils.setTextColorRes(binding.checkCharacterRuleText, letterColor);
                  DoubleParser.setDrawableRes(digitView, digitIcon);
                  SpanUtils.setTextColorRes(digitView, digitColor);
                  DoubleParser.setDrawableRes(lengthView, lengthIcon);
                  SpanUtils.setTextColorRes(lengthView, lengthColor);
              } else {
                  LcwTextView letterView = binding.characterRuleText;
                  LcwTextView lengthView = binding.lengthRuleText;
                  LcwTextView digitView = binding.decimalRuleText;
                  DoubleParser.setDrawableRes(letterView, letterIcon);
                  SpanUtils.setTextColorRes(binding.characterRuleText, letterColor);
                  DoubleParser.setDrawableRes(digitView, digitIcon);
                  SpanUtils.setTextColorRes(digitView, digitColor);
                  DoubleParser.setDrawableRes(lengthView, lengthIcon);
                  SpanUtils.setTextColorRes(lengthView, lengthColor);
              }

              // Both inputs get their error text on every state update, whichever field changed.
              resetPasswordFragment.getViewBinding().passwordInput.setError(resetPasswordUiState.passwordErrorMessage);

              resetPasswordFragment.getViewBinding().passwordVerifyInput.setError(resetPasswordUiState.passwordVerifyErrorMessage);
                return unit;
            default:
              ResetPasswordViewState resetPasswordViewState = (ResetPasswordViewState) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultKt.throwOnFailure(obj);
              // Every label is rewritten on each emission, so a new ViewState replaces all visible
              // strings in one pass.
              Position viewBinding = resetPasswordFragment.getViewBinding();
              viewBinding.titleText.setText(resetPasswordViewState.title);
              LcwPasswordEditText lcwPasswordEditText = viewBinding.passwordInput;
              // One string serves as the hint for both the password and the verify input.
              String str = resetPasswordViewState.newPassword;
              lcwPasswordEditText.setHint(str);
              viewBinding.passwordVerifyInput.setHint(str);

                  viewBinding.characterRuleText.setText(resetPasswordViewState.passwordCharacterRule);


                 viewBinding.decimalRuleText.setText(resetPasswordViewState.passwordDecimalRule);


                 viewBinding.lengthRuleText.setText(resetPasswordViewState.passwordMaxLengthRule);


              // The check trio gets the same labels as the plain trio, so both sets read alike
              // whichever one case 0 styles.
              viewBinding.checkCharacterRuleText.setText(resetPasswordViewState.passwordCharacterRule);


              viewBinding.checkDecimalRuleText.setText(resetPasswordViewState.passwordDecimalRule);


              viewBinding.checkLengthRuleText.setText(resetPasswordViewState.passwordMaxLengthRule);


              viewBinding.saveButton.setText(resetPasswordViewState.savePassword);

              // The expired layout's views are cast to a text view and a primary button. A layout
              // with other view types there would fail these casts.
              BottomSheetBinding expiredLayout = viewBinding.expiredLayout;

              ((LcwTextView) expiredLayout.titleView).setText(resetPasswordViewState.passwordResetExpiredTitle);


              ((LcwTextView) expiredLayout.descriptionView).setText(resetPasswordViewState.passwordResetExpiredDesc);


              ((LcwButtonPrimary) expiredLayout.actionButton).setText(resetPasswordViewState.forgotPassword);
              // Like the expired layout, the success layout's views are cast to concrete types
              // before their text is set.
              ComponentBinding componentBinding = viewBinding.successLayout;

              ((LcwTextView) componentBinding.messageView).setText(resetPasswordViewState.successResetPasswordMessage);


              ((LcwButtonPrimary) componentBinding.actionButton).setText(resetPasswordViewState.login);


              viewBinding.orderTrackingItem.setText(resetPasswordViewState.orderTracking);


              viewBinding.helpItem.setText(resetPasswordViewState.help);

              LcwMenuItem lcwMenuItem = viewBinding.countryLanguageItem;
              // 8 is View.GONE, so the item is hidden, yet its text is still set on the next step.
              lcwMenuItem.setVisibility(8);


              lcwMenuItem.setText(resetPasswordViewState.countryAndLanguage);

                return unit;
        }
    }
}
