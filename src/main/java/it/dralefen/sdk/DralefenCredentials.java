package it.dralefen.sdk;

/**
 * The account and space that the SDK was opened with.
 */
public class DralefenCredentials {

    private final String accountId;

    private final String spaceId;

    public DralefenCredentials(String accountId, String spaceId) {
        this.accountId = accountId;
        this.spaceId = spaceId;
    }
}
