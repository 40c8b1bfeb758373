package input

/** What TinkKeyWrapper.process, the merged hub's processing kind, is given to process. */
open class ProcessInput
