package core.dependencies

/** The app-wide dependencies a screen may hold (the notifications screen declares one). */
interface AppDependencies
