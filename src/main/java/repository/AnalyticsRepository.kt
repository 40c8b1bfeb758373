package repository

/** The analytics store as AuthViewModel's graph hands it in; the view model calls none of it. */
interface AnalyticsRepository
