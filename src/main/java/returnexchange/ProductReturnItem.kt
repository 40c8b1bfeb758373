package returnexchange

/** A titled section of the return and exchange page: its cargo ([Cargo]) or its return terms ([ReturnAndChange]). */
interface ProductReturnItem
