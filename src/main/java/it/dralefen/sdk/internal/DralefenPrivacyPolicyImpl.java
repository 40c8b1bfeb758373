package it.dralefen.sdk.internal;

import it.dralefen.sdk.DralefenPrivacyPolicy;
import it.dralefen.sdk.DralefenPrivacyPolicyConsent;
import it.dralefen.sdk.DralefenPrivacyPolicyLink;

import java.util.List;

/**
 * The privacy policy that the SDK's privacy policy screen shows, rebuilt from its arguments.
 */
public class DralefenPrivacyPolicyImpl extends DralefenPrivacyPolicy {

    public DralefenPrivacyPolicyImpl(String title, String description, List<DralefenPrivacyPolicyConsent> consents,
                              List<DralefenPrivacyPolicyLink> links) {
        super(title, description, consents, links);
    }
}
