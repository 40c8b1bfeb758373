/*
 * Turns a view-model screen and an integer id into a Function0 whose invoke does a different thing
 * for each id. Ids 1 to 3 each send one click event to the screen's event handler. Id 0 sends the
 * contact form click and then navigates to the contact form destination. Id 4 and all other ids
 * return UI hosts whose callbacks are ClickAction objects.
 */
package app.contact;

import com.lcw.navigation.ScreenDestination;

import checkout.ui.ContactInfoActions;
import checkout.ui.DeliveryAddressHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactNavigationAction implements Function0 {
    public final int actionId;
    public final ContactInfoViewModel screen;

    public ContactNavigationAction(ContactInfoViewModel contactInfoViewModel, int actionId) {
        this.actionId = actionId;
        this.screen = contactInfoViewModel;
    }

    @Override
    public final Object invoke() {
        // Negative ids also fall through to the default branch, as does any id above 4.
        switch (this.actionId) {
            case 0:
                ContactInfoViewModel contactInfoViewModel = this.screen;
                // The event is handled before navigateToTopLevel is called; id 2 sends this same
                // event without navigating.
                contactInfoViewModel.getEventHandler().handle(OnContactFormClick.INSTANCE);
                contactInfoViewModel.getNavigator().navigateToTopLevel(contactInfoViewModel.getNavController(), ScreenDestination.ContactForm.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.screen.getEventHandler().handle(OnPhoneNumberClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.screen.getEventHandler().handle(OnContactFormClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.screen.getEventHandler().handle(OnContactWhatsAppClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Builds a DeliveryAddressHost wired to click action 0.
                return new DeliveryAddressHost(new ClickAction(this.screen, 0));
            default:
                // Any id above 4 builds ContactInfoActions with click actions 1, 2 and 3, in that
                // order.
                return new ContactInfoActions(new ClickAction(this.screen, 1), new ClickAction(this.screen, 2), new ClickAction(this.screen, 3));
        }
    }
}
