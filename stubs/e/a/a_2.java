package e.a;

import timber.log.Timber;

/**
 * Timber's static logger under the shrinker's names (timber.log.Timber), as v1 calls it: a hands on
 * to Timber.d, b to Timber.e.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(String message) {
        Timber.d(message);
    }

    public static void b(String message) {
        Timber.e(message);
    }
}
