package app.features

/** Which crash data the remote settings allow to be collected: reports, ANRs and build ids. */
class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
