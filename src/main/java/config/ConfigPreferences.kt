package config

/**
 * The stored configuration that BaseHiltFragment hands to the product detail and favourites
 * screens (the graph's userProvider yields it).
 */
interface ConfigPreferences
