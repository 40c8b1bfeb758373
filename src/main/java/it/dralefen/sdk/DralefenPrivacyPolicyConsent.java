package it.dralefen.sdk;

/**
 * One consent that the privacy policy asks for: a title, a body and its call to action.
 */
public class DralefenPrivacyPolicyConsent {

    private final String title;

    private final String body;

    private final String callToAction;

    public DralefenPrivacyPolicyConsent(String title, String body, String callToAction) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
