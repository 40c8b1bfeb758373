package giftcard;

import app.giftcard3.GiftCardTabFragment;

/**
 * The fragment component's entry point that injects {@link GiftCardTabFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface GiftCardTabComponent {
    void injectGiftCardTabFragment(GiftCardTabFragment fragment);
}
