// Stand-in for androidx.preference's summary provider under the shrinker's name and member name (c):
// the summary a preference shows.
@file:Suppress("ClassName")

package androidx.preference

interface e_2 {
    fun c(preference: Preference): CharSequence?
}
