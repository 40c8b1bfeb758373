package startupgraph

/**
 * Entry point through which the startup initializers reach the singleton graph (DependencyGraph).
 */
interface StartupEntryPoint
