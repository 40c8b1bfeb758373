package giftcard;

import app.giftcard3.MyGiftCardFragment;

/**
 * The fragment component's entry point that injects {@link MyGiftCardFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface MyGiftCardComponent {
    void injectMyGiftCardFragment(MyGiftCardFragment fragment);
}
