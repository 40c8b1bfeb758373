package app.support

/** Hands on the token service that the component factory (CheckoutHelper.create) resolved. */
class TokenServiceProvider(val tokenService: TokenService)
