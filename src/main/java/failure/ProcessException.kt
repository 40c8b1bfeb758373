package failure

/** A failure of TinkKeyWrapper.process, the merged hub's processing kind. */
open class ProcessException : Exception()
