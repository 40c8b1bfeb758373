package app.network.services

/**
 * The keys of the debug interceptors that a debug build adds in front of the shared HTTP client's
 * own (app.di.ServiceFactory binds them); a release build, this one, binds none.
 */
enum class DebugInterceptorOrder
