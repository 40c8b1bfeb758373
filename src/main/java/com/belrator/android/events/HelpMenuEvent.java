package com.belrator.android.events;

/** v1's event (in no file; written from its senders and receiver): the user picked a row of the help menu. */
public class HelpMenuEvent {

    public enum HelpMenuItem {
        FAQ, SIZES_TABLE, WASHING_INSTRUCTIONS, TERMS_OF_SERVICE, PRIVACY_POLICY, ILLUMINATING_TEXT,
        CONTACT_INFO, CONTACT_FORM
    }

    private final HelpMenuItem item;

    public HelpMenuEvent(HelpMenuItem item) {
        this.item = item;
    }

    public HelpMenuItem getItem() {
        return item;
    }
}
