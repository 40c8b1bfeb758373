package imaging

/**
 * A type that app.dispatch5.FeatureFactory (R8's merge of several small classes) declares among
 * its supertypes; no caller reads it for a member.
 */
interface AddressRepository
