package app.support

/** The token service a Firebase component container holds, which TokenServiceProvider hands on. */
interface TokenService
