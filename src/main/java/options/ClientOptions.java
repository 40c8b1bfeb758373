package options;

/**
 * The options a client.registry.ClientConfig is built with; no file reads any member of them.
 */
public final class ClientOptions {
}
