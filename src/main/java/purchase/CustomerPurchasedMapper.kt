package purchase

/** The purchased products' mapper that their repository (VelneRioSource) holds; no member of it is called yet. */
class CustomerPurchasedMapper
