package com.facebook;

/**
 * The Facebook SDK's switch that v1 flips when its FACEBOOK feature is off, under the shrinker's name
 * (guess: FacebookSdk.setLimitEventAndDataUsage): a hands on to it with the app's context.
 */
public final class h {

    private h() {
    }

    public static void a(boolean limit) {
        FacebookSdk.setLimitEventAndDataUsage(FacebookSdk.getApplicationContext(), limit);
    }
}
