package giftcard;

import app.giftcard3.GiftCardTransactionFragment;

/**
 * The fragment component's entry point that injects {@link GiftCardTransactionFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface GiftCardTransactionComponent {
    void injectGiftCardTransactionFragment(GiftCardTransactionFragment fragment);
}
