package signing

/** A message to be signed (HMAC-SHA256 with the key provider's key). */
class SignedPayload(val message: Any?)
