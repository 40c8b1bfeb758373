package source

/**
 * The source the body size form's view model (app.bodysize.ProductBodySizeViewModel) is built
 * with; it reads no member of it, so none is declared.
 */
interface FlowSource
