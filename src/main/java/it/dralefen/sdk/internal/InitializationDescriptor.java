/*
 * Event descriptors for SDK startup under the "Initialization" category. The three factories cover
 * the app launch, a successful initialization and a failed one, and none of them carries parameter
 * names.
 */
package it.dralefen.sdk.internal;

class InitializationDescriptor extends BaseEventDescriptor {

    private InitializationDescriptor(String action, String... params) {
        super(action, params);
    }

    static InitializationDescriptor createAppLaunch() {
        // EventReporterImpl.track compares descriptor actions against this same literal to route
        // app-launch events to background storage.
        return new InitializationDescriptor("App Launch - success");
    }

    static InitializationDescriptor createInitializeSuccess() {
        return new InitializationDescriptor("Dralefen Initialize - success");
    }

    static InitializationDescriptor createInitializeFail() {
        return new InitializationDescriptor("Dralefen Initialize - fail");
    }

    @Override
    String getCategory() {
        return "Initialization";
    }
}
