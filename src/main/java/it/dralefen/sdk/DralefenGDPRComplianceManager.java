/*
 * Exposes the user's GDPR state. Privacy policy lookup, consent and opt-out need an opened SDK.
 * The user id, the compliance flag and the consent read do not declare that exception.
 */
package it.dralefen.sdk;

import it.dralefen.sdk.exception.DralefenNotOpenedException;

/**
 * Obtained from Dralefen.getGDPRComplianceManager. Several methods declare DralefenNotOpenedException.
 */
public interface DralefenGDPRComplianceManager {

    DralefenPrivacyPolicy getPrivacyPolicy() throws DralefenNotOpenedException;

    boolean getUserConsented();

    void optOutAndForgetUser(DralefenCompletionHandler completionHandler) throws DralefenNotOpenedException;

    void setUserDidConsent(DralefenPrivacyPolicy privacyPolicy) throws DralefenNotOpenedException;

    void setUserId(String userId);

    void setUserRequiresGDPRCompliance(boolean userRequiresGDPRCompliance);
}
