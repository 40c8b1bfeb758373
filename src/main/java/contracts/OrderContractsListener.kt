package contracts

/** The order contracts row's callback: a contract was tapped. */
interface OrderContractsListener {
    fun onContractClick(title: String, url: String?)
}
