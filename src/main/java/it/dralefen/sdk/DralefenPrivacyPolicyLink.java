package it.dralefen.sdk;

/**
 * A link of the privacy policy: its call to action and the page it opens.
 */
public class DralefenPrivacyPolicyLink {

    private final String callToAction;

    private final String url;

    public DralefenPrivacyPolicyLink(String callToAction, String url) {
        this.callToAction = callToAction;
        this.url = url;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getUrl() {
        return url;
    }
}
