package com.belrator.android.utils.masterpass;

import android.app.Activity;

import com.beldevex.common.Card;
import com.beldevex.common.MfsResponse;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.masterpass.MasterpassStateEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * v1's bridge to MasterPass (in no file; written from its callers): it asks for the account's saved
 * cards or a card's deletion and posts the answer on v1's EventBus. MasterPass (its card/MFS SDK,
 * whose runner com/beldevex/mastercard/android/MfsRunner.java stays out) can't be reached from
 * this machine: the account's cards are kept here, and the account starts with none.
 */
public final class AppNavigator {

    /** Answer types, as the screens read them. */
    private static final int CARDS_FETCHED = 1;
    private static final int CARD_DELETED = 4;

    private static final List<Card> cards = new ArrayList<>();

    private AppNavigator() {
    }

    public static void requestCards(Activity activity) {
        EventBus.post(new MasterpassStateEvent(CARDS_FETCHED, new MfsResponse(new ArrayList<>(cards))));
    }

    public static void requestCardDelete(Activity activity, Card card) {
        cards.remove(card);
        EventBus.post(new MasterpassStateEvent(CARD_DELETED, new MfsResponse(new ArrayList<>(cards))));
    }
}
