package deleteaccount;

import app.deleteaccount.DeleteAccountFragment;

/**
 * The fragment component's entry point that injects {@link DeleteAccountFragment}'s fields; BaseHiltFragment
 * casts its component to this type before it injects.
 */
public interface DeleteAccountComponent {
    void injectDeleteAccountFragment(DeleteAccountFragment fragment);
}
