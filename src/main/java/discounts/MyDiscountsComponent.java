package discounts;

import app.coroutine.tasks.MyDiscountsFragment;

/**
 * The fragment component's entry point that injects {@link MyDiscountsFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface MyDiscountsComponent {
    void injectMyDiscountsFragment(MyDiscountsFragment fragment);
}
