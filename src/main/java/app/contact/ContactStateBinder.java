/*
 * Runs as a two-argument suspend lambda over the contact screen's view model, and kind selects one
 * of two bodies. Kind 0 takes a ContactInfoViewState and copies its texts and flags into the view
 * model's binding: the header, contact form, follow-us title, channel titles, phone, sign-language
 * row and WhatsApp row. Any other kind takes a ContactInfoUiState and submits its item lists to
 * the delivery address host and the contact info actions. Each call builds a fresh instance
 * through create, stores the value in L$0 and runs invokeSuspend at once, which finishes without
 * suspending.
 */
package app.contact;

import android.view.View;
import android.widget.TextView;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRelativeLayout;
import com.lcw.widget.LcwTextView;

import app.checkout.address.ActionRunner;
import checkout.ui.ContactInfoActions;
import checkout.ui.DeliveryAddressHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContactStateBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * L$0 holds the value passed to create, and invokeSuspend casts it to the state type for this
     * kind, so it must be set before invokeSuspend runs.
     */
    public Object L$0;
    public final ContactInfoViewModel this$0;

    public ContactStateBinder(int kind, ContactInfoViewModel contactInfoViewModel, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = contactInfoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 produces a kind 1 copy, so the default branches of the other
        // switches handle it in the same way.
        switch (this.kind) {
            case 0:
                ContactStateBinder contactStateBinder = new ContactStateBinder(0, this.this$0, continuation);
                contactStateBinder.L$0 = obj;
                return contactStateBinder;
            default:
                ContactStateBinder contactStateBinder2 = new ContactStateBinder(1, this.this$0, continuation);
                contactStateBinder2.L$0 = obj;
                return contactStateBinder2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // invoke runs the new copy rather than this instance, so each value gets its own
                // L$0.
                ContactStateBinder contactStateBinder = (ContactStateBinder) create((ContactInfoViewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                contactStateBinder.invokeSuspend(unit);
                return unit;
            default:
                ContactStateBinder contactStateBinder2 = (ContactStateBinder) create((ContactInfoUiState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                contactStateBinder2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ContactInfoViewModel contactInfoViewModel = this.this$0;
        switch (this.kind) {
            case 0:
                ContactInfoViewState contactInfoViewState = (ContactInfoViewState) this.L$0;
                // throwOnFailure rethrows when the value it resumes with is a failed Result; Unit
                // passes through.
                ResultKt.throwOnFailure(obj);
                // The header receives the title, an ActionRunner with id 16 as one callback and a
                // no-op lambda as another, then true and two nulls.
                contactInfoViewModel.getBinding().header.setHeaderContent(contactInfoViewState.getContactInformationTitle(), new ActionRunner(contactInfoViewModel, 16), () -> Unit.INSTANCE, true, null, null);
                TextView textView = contactInfoViewModel.getBinding().contactFormText;
                // str is read once and set on both contactFormText and the channels' contact form
                // text below, so the two always match.
                String str = contactInfoViewState.getContactForm();
                textView.setText(str);
                contactInfoViewModel.getBinding().followUsTitle.setText(contactInfoViewState.getFollowUsTitle());
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getSupportTitle()).setText(contactInfoViewState.getCustomerSupport());
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getWhatsAppTitle()).setText(contactInfoViewState.getWhatsAppSupport());
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getVideoTitle()).setText(contactInfoViewState.getVideoSupport());
                contactInfoViewModel.getBinding().channels.getContactFormText().setText(str);
                // From here on, the support title and sign-language title are set to GONE while
                // the sign-language title text is still updated, and the sign-language layout is
                // VISIBLE only when isSignLanguageEnabled is true.
                contactInfoViewModel.getBinding().channels.getPhoneText().setText(contactInfoViewState.getContactPhone());
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getSignLanguageTitle()).setVisibility(View.GONE);
                ((LcwRelativeLayout) contactInfoViewModel.getBinding().channels.getSignLanguageLayout()).setVisibility(contactInfoViewState.isSignLanguageEnabled() ? View.VISIBLE : View.GONE);
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getSupportTitle()).setVisibility(View.GONE);
                ((LcwTextView) contactInfoViewModel.getBinding().channels.getSignLanguageTitle()).setText(contactInfoViewState.getSignLanguageSupport());
                contactInfoViewModel.getBinding().channels.getSignLanguageServiceText().setText(contactInfoViewState.getSignLanguageService());
                LcwLinearLayout lcwLinearLayout = (LcwLinearLayout) contactInfoViewModel.getBinding().channels.getWhatsAppLayout();
                // The WhatsApp row is VISIBLE (0) only when isBlank returns false for the URL; otherwise
                // it is GONE.
                boolean noWhatsAppUrl = kotlin.text.StringsKt.isBlank(contactInfoViewState.getContactWhatsAppUrl());
                int i = 8;
                if (!noWhatsAppUrl) {
                    i = 0;
                }
                lcwLinearLayout.setVisibility(i);
                return unit;
            default:
                ContactInfoUiState contactInfoUiState = (ContactInfoUiState) this.L$0;
                ResultKt.throwOnFailure(obj);
                // Both lists come from the same contents object, so the two hosts are updated from
                // a single state value, with items submitted first.
                contactInfoViewModel.deliveryAddressHost.getValue().submitItems(contactInfoUiState.getContents().getItems());
                contactInfoViewModel.contactInfoActions.getValue().submitItems(contactInfoUiState.getContents().getActionItems());
                return unit;
        }
    }
}
