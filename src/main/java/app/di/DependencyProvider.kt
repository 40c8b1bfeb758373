package app.di

/**
 * The quick look sheet's injected dependency holder. The sheet keeps it as a field and reads no
 * member of it, so it has none.
 */
class DependencyProvider
