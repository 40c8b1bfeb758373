// Stand-in: an app class that the shrinker merged into Glide's package under the name e_2 (not a
// Glide class): the base of a screen's user actions, as the help screen's actions extend it.
package com.bumptech.glide

abstract class e_2
