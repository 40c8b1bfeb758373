package it.dralefen.sdk;

/**
 * The host and protocol of the SDK's server (ServerConfigBuilder builds one per environment).
 */
public class DralefenServerConfig {

    private final String forgeHost;

    private final String forgeProtocol;

    public DralefenServerConfig(String forgeHost, String forgeProtocol) {
        this.forgeHost = forgeHost;
        this.forgeProtocol = forgeProtocol;
    }

    public String getForgeBaseHttpUrl() {
        return forgeProtocol + "://" + forgeHost;
    }
}
