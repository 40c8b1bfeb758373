package notifications;

import checkout.notifications.NotificationsFragment;

/**
 * The fragment component's entry point that injects {@link NotificationsFragment}'s fields; BaseHiltFragment casts
 * its component to this type before it injects.
 */
public interface NotificationsComponent {
    void injectNotificationsFragment(NotificationsFragment fragment);
}
