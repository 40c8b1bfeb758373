package outcome

/** The outcome of saving a card; the SDK's save call reports [code] 0 whatever the answer holds. */
data class SaveCardResult(val code: Int)
