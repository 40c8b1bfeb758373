/*
 * Coroutine lambda for a login fragment with two bodies chosen by caseIndex. Case 0 handles a
 * phone area code event by showing either a selection sheet or a warning popup. Every other index
 * renders a LoginViewState into the fragment's view binding. create makes a fresh instance that
 * holds the emitted value, invoke chains create and invokeSuspend, and invokeSuspend does all its
 * work at once and returns Unit without suspending.
 */
package app.contactform;

import app.checkout.address.ActionRunner;

import android.view.View;
import android.widget.TextView;

import androidx.compose.foundation.lazy.layout.LazyLayoutLambda;
import androidx.compose.runtime.RuntimeLambda;

import app.address2.DialogDismissCallback;

import app.addressselect.AddressEntitySelectionSheet;

import app.address4.AddressFragmentFactory;

import app.auth3.ContactFormEvent;
import app.auth3.LoginViewState;
import app.auth3.PhoneAreaCodeEvent;
import app.auth3.ShowAreaCodeSelection;

import app.binding.ComponentBinding;

import app.checkout4.ProviderFactory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.internal.LambdaBase;

import app.file.IllegalBranchException;

import app.util.BundleFactory;

import app.validation.ValidationModel;

import com.lcw.feature.checkout.presentation.databinding.FragmentLoginBinding;

import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.uicomponent.edittext.LcwEmailEditText;
import com.lcw.uicomponent.edittext.LcwPasswordEditText;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwCardView;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import lottie.listener.PopupDialogFragment;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ContactFormStateCollector extends LambdaBase implements Function2<Object, Object, Object> {
	/**
	 * Index 0 selects the PhoneAreaCodeEvent branch; any other value selects the LoginViewState
	 * branch, and create, invoke and invokeSuspend all follow this split.
	 */
	public final int caseIndex;
	public final LoginFragment fragment;

	public ContactFormStateCollector(int caseIndex, LoginFragment fragment, Continuation completion) {
		super(2, completion);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
	}

    /**
     * Any index other than 0 is copied as 1, so the new instance keeps the same branch; the value
     * is set after construction because the constructor does not take it.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
		switch (this.caseIndex) {
			case 0: {
				ContactFormStateCollector collector = new ContactFormStateCollector(0, this.fragment, completion);
				collector.value = value;
				return collector;
			}
			default: {
				ContactFormStateCollector collector = new ContactFormStateCollector(1, this.fragment, completion);
				collector.value = value;
				return collector;
			}
		}
	}
	/**
	 * Casting to the branch's event type throws ClassCastException on a mismatched argument, and
	 * the fresh instance from create keeps each emission's value separate.
	 */
	@Override
	public final Object invoke(Object object, Object object2) {
		switch (this.caseIndex) {
			case 0:
				return ((ContactFormStateCollector) this.create((PhoneAreaCodeEvent) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((ContactFormStateCollector) this.create((LoginViewState) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
		}
	}

    /**
     * Set only by create and read by invokeSuspend.
     */
    public Object value;

    @Override
    public final Object invokeSuspend(Object result) {
		switch (this.caseIndex) {
			case 0: {
				PhoneAreaCodeEvent event = (PhoneAreaCodeEvent) this.value;
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				// Rethrows a failure carried by the resume result before any UI is touched.
				ResultKt.throwOnFailure(result);
				if (event instanceof ShowAreaCodeSelection) {
					// This list is read from the current login state and goes into the sheet's
					// factory lambda, while the sheet's shown entries come from the event's own
					// geoPhoneList.
					ArrayList list = this.fragment.getLoginViewModel().mutableLoginState.getValue().getGeoPhoneList();
					AddressEntitySelectionSheet sheet = AddressEntitySelectionSheet.Companion.newLocationSelectionFragment(((ShowAreaCodeSelection) event).geoPhoneList, null);
					sheet.setViewModelFactory(new RuntimeLambda(7, list, this.fragment));
					sheet.show(this.fragment.getChildFragmentManager(), "PhoneCodeSelector");
				} else {
					// Any event that is neither ShowAreaCodeSelection nor ContactFormEvent throws
					// IllegalBranchException.
					if (!(event instanceof ContactFormEvent)) {
						throw new IllegalBranchException(0);
					}
					Pair[] pairs = new Pair[1];
					Integer icon = new Integer(R.drawable.ic_pop_up_warning);
					String description = this.fragment.getLoginViewModel().mutableLoginState.getValue().getWarningPasswordText();
					// The popup's single button label is read from the state's warning positive
					// text.
					String negativeButtonText = this.fragment.getLoginViewModel().mutableLoginState.getValue().getWarningPositiveText();
					ActionRunner action = new ActionRunner(this.fragment, 24);
					PopupDialogFragment dialog = new PopupDialogFragment();
					// The description, the one button's text and the top image; the rest keep their defaults.
					PopupDialogArgs args = new PopupDialogArgs(description, negativeButtonText, true, icon);
					// The dialog reads its arguments from the bundle under the POPUP_DIALOG_ARGS
					// key.
					pairs[0] = new Pair("POPUP_DIALOG_ARGS", args);
					dialog.setArguments(BundleFactory.bundleOf(pairs));
					// The dismiss callback wraps the ActionRunner built above.
					dialog.setDismissCallback((Function0) new ProviderFactory(action, 1));
					dialog.setThirdCallback(new DialogDismissCallback(dialog, 2));
					dialog.show(this.fragment.getChildFragmentManager(), "PopupDialog");
				}
				return Unit.INSTANCE;
			}
			default: {
				LoginViewState state = (LoginViewState) this.value;
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(result);
				FragmentLoginBinding binding63 = this.fragment.getBinding63();
				TextView loginTitleText = binding63.titleText;
				LcwTextView orText = binding63.orText;
				LcwTextView registerButton = binding63.registerText;
				LcwButtonSecondary pelsaBexButton = binding63.pelsaBexButton;
				String title = state.getTitle();
				// Read now so that the phone validation step below can test it.
				String phoneRegex = state.getPhoneRegex();
				loginTitleText.setText(title);
				LcwRadioButton emailRadio = binding63.emailRadioButton;
				emailRadio.setText(state.getEmailText());
				LcwEmailEditText emailEditText = binding63.emailEditText;
				emailEditText.setText(state.getInitialEmail());
				LcwPhoneEditText phoneEditText = binding63.phoneEditText;
				phoneEditText.setPhoneNumber(state.getInitialPhone());
				LcwPasswordEditText passwordEditText = binding63.passwordEditText;
				passwordEditText.setText(state.getInitialPassword());
				LcwRadioButton phoneRadio = binding63.phoneRadioButton;
				phoneRadio.setText(state.getPhoneText());
				binding63.getFacebookLoginText().setText(state.getFacebookLoginText());
				passwordEditText.setHint(state.getPassword());
				LcwTextView forgotPasswordText = binding63.forgotPasswordText;
				forgotPasswordText.setText(state.getForgotPassword());
				// Hidden controls are View.GONE, so they take no layout space.
				binding63.facebookLoginButton.setVisibility(state.getFacebookLoginEnabled() ? View.VISIBLE : View.GONE);
				pelsaBexButton.setVisibility(state.getPelsaBex() ? View.VISIBLE : View.GONE);
				ComponentBinding pelsaBexBinding = binding63.pelsaBexInfo;
				((LcwCardView) pelsaBexBinding.card).setVisibility(state.getGuestEnabled() ? View.VISIBLE : View.GONE);
				((LcwTextView) pelsaBexBinding.titleText).setText(state.getPelsaBexInfoTitle());
				((LcwTextView) pelsaBexBinding.bodyText).setText(state.getPelsaBexInfoText());
				binding63.loginButton.setText(state.getLogin());
				binding63.noAccountText.setText(state.getDontHaveAccountYet());
				pelsaBexButton.setText(state.getContinueAsGuest());
				registerButton.setText(state.getRegister());
				orText.setText(state.getOr());
				passwordEditText.setContentDescription(state.getPasswordAccessibility());
				forgotPasswordText.setContentDescription(state.getForgotPasswordAccessibility());
				orText.setContentDescription(state.getOrAccessibility());
				emailRadio.setContentDescription(state.getEmailRadioButtonAccessibility());
				phoneRadio.setContentDescription(state.getPhoneRadioButtonAccessibility());
				registerButton.setContentDescription(state.getRegisterButtonAccessibility());
				// From here the code wires validators, hints and focus listeners rather than
				// copying text.
				FragmentLoginBinding binding632 = this.fragment.getBinding63();
				LcwEmailEditText emailInput = binding632.emailEditText;
				emailInput.setHint(state.getEmailHint());
				// Both validators come from the view model, not from the rendered state.
				emailInput.setValidator(this.fragment.getLoginViewModel().getEmailValidation().getValidator());
				emailInput.setOnFocusChangeListener(new LazyLayoutLambda(14, this.fragment, emailInput));
				LcwPasswordEditText passwordInput = binding632.passwordEditText;
				passwordInput.setValidator(this.fragment.getLoginViewModel().getPasswordValidator());
				passwordInput.setOnFocusChangeListener(new LazyLayoutLambda(15, this.fragment, passwordInput));
				LcwPhoneEditText phoneInput = binding632.phoneEditText;
				phoneInput.setHint(state.getPhoneHint());
				// Phone UI state and the area-code click listener are set only for a non-empty
				// regex; with an empty regex the phone field keeps just its hint and initial
				// number.
				if (phoneRegex.length() > 0) {
					String areaCode = state.getAreaCode();
					String phonePattern = state.getPhonePattern();
					boolean isGeoBlocking = state.isGeoBlockingEnabled();
					String requiredError = state.getPhoneRequireErrorText();
					String regexError = state.getPhoneRegexErrorText();
					// The regex and the two error texts go into the ValidationModel, and the other
					// text arguments are empty strings.
					LcwPhoneEditText.Companion.setUiState(phoneInput, areaCode, "", "", phonePattern, isGeoBlocking, new ValidationModel(phoneRegex, 102, requiredError, null, regexError), "", "");
					phoneInput.setOnAreaCodeClickListener((Function0) new LoginClickAction(this.fragment, 4));
				}
				return Unit.INSTANCE;
			}
		}
	}
}
