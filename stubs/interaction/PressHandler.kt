package interaction

/**
 * Stand-in for a Compose press gesture handler under the shrinker's name: what a press does (its
 * action runs once per press).
 */
class PressHandler(val onPress: suspend () -> Unit)
