package providers

/**
 * A use case as the merged flow bodies read it (CheckoutLambda kinds 4 and 28): the repository, a
 * remote or local data source, whose call its flow runs.
 */
open class RepositoryHolder(val repository: Any)
