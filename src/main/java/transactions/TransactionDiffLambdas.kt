package transactions

/**
 * The gift card transaction list's comparisons (GiftCardTransactionAdapter's diff): kind 25 tells whether two rows
 * are the same item, kind 26 whether their contents are the same; both compare the rows' models.
 */
class TransactionDiffLambdas(private val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(oldItem: Any?, newItem: Any?): Boolean = when (kind) {
        25 -> oldItem == newItem
        else -> oldItem == newItem
    }
}
