/*
 * Click callback for one contact info entry: invoking it passes the entry's location to the
 * owner's callback and returns Unit.INSTANCE.
 */
package checkout.ui;

import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactInfoClickAction implements Function0 {

    /**
     * Picks the branch in invoke.
     */
    public final int classId;
    public final ContactInfoActions owner;
    public final ContactInfoUiModel model;

    public ContactInfoClickAction(ContactInfoActions contactInfoActions, ContactInfoUiModel contactInfoUiModel, int i) {
        this.classId = i;
        this.owner = contactInfoActions;
        this.model = contactInfoUiModel;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        ContactInfoActions contactInfoActions = this.owner;
        ContactInfoUiModel contactInfoUiModel = this.model;
        // Both branches make the same call, so every classId value, including 0, ends by handing
        // the model's location to contactInfoActions.callback.
        switch (i) {
            case 0:
                contactInfoActions.callback.invoke(contactInfoUiModel.getLocation());
                return unit;
            default:
                contactInfoActions.callback.invoke(contactInfoUiModel.getLocation());
                return unit;
        }
    }
}
