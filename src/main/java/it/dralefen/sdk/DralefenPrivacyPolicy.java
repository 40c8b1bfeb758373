package it.dralefen.sdk;

import java.util.List;

/**
 * The privacy policy of the client's config that a user consents to: a title, a description,
 * the consents it asks for and its links.
 */
public class DralefenPrivacyPolicy {

    private final String title;

    private final String description;

    private final List<DralefenPrivacyPolicyConsent> consents;

    private final List<DralefenPrivacyPolicyLink> links;

    public DralefenPrivacyPolicy(String title, String description, List<DralefenPrivacyPolicyConsent> consents,
                                 List<DralefenPrivacyPolicyLink> links) {
        this.title = title;
        this.description = description;
        this.consents = consents;
        this.links = links;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<DralefenPrivacyPolicyConsent> getConsents() {
        return consents;
    }

    public List<DralefenPrivacyPolicyLink> getLinks() {
        return links;
    }
}
