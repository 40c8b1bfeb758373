package checkout.ui;

import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel;

import qv0.d0_2;

/**
 * Runs the owner's callback with the model's location and returns the shared unit value. Every
 * classId takes the same path.
 */
public final class ContactInfoClickAction implements gw0.a {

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
        d0_2 unit = d0_2.a;
        ContactInfoActions contactInfoActions = this.owner;
        ContactInfoUiModel contactInfoUiModel = this.model;
        switch (i) {
            case 0:
                contactInfoActions.callback.invoke(contactInfoUiModel.location);
                return unit;
            default:
                contactInfoActions.callback.invoke(contactInfoUiModel.location);
                return unit;
        }
    }
}
