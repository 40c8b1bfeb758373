/*
 * No-argument action for RegisterFragment whose invoke chooses by variant. 0 opens the
 * contact-permission dialog without a close button, and 1 and 2 send the terms and privacy events
 * to the view model. Any other value sends the clarification event and opens the clarification
 * sheet without a header. Every branch returns Unit.INSTANCE.
 */
package app.register;

import kotlin.jvm.functions.Function0;

import app.auth3.OpenClarificationEvent;
import app.auth3.OpenPrivacyEvent;
import app.auth3.OpenTermsEvent;
import app.util.BundleFactory;

import clarification.ui.ClarificationTextFragment;

import contactpermission.ContactPermissionDialogFragment;

import core.Pair2;
import kotlin.Unit;

public final class ShowDialogAction implements Function0 {

    public final int variant;
    public final RegisterFragment fragment;

    public ShowDialogAction(RegisterFragment registerFragment, int i) {
        this.variant = i;
        this.fragment = registerFragment;
    }

    @Override // function.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RegisterFragment registerFragment = this.fragment;
                ContactPermissionDialogFragment.Companion.getClass();
                ContactPermissionDialogFragment contactPermissionDialogFragment = new ContactPermissionDialogFragment();
                // The Boolean.FALSE value under SHOW_CLOSE_BUTTON reaches the dialog through
                // BundleFactory.toBundle.
                contactPermissionDialogFragment.setArguments(BundleFactory.toBundle(new Pair2("SHOW_CLOSE_BUTTON", Boolean.FALSE)));
                contactPermissionDialogFragment.show(registerFragment.getChildFragmentManager(), "ContactPermissionDialogFragment");
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().onEvent(OpenTermsEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.fragment.getViewModel().onEvent(OpenPrivacyEvent.INSTANCE);
                return Unit.INSTANCE;
            // Catches every other variant, negatives included, so an unexpected value opens the
            // clarification sheet.
            default:
                RegisterFragment registerFragment2 = this.fragment;
                // The event goes to the view model before the sheet is shown, both within this
                // call.
                registerFragment2.getViewModel().onEvent(OpenClarificationEvent.INSTANCE);
                ClarificationTextFragment.Companion.getClass();
                ClarificationTextFragment clarificationTextFragment = new ClarificationTextFragment();
                clarificationTextFragment.setArguments(BundleFactory.toBundle(new Pair2("showHeader", Boolean.FALSE)));
                // Shown as a child of the fragment under the tag
                // ClarificationTextBottomSheetFragment.
                clarificationTextFragment.show(registerFragment2.getChildFragmentManager(), "ClarificationTextBottomSheetFragment");
                return Unit.INSTANCE;
        }
    }
}
