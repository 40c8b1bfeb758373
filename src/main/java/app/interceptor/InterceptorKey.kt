package app.interceptor

/** The interceptors of the app's HTTP clients, by kind. */
enum class InterceptorKey { Connection, Chucker, HttpLogging, Header, LocalApi }
