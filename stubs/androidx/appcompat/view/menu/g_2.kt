// Stand-in for appcompat's package-private record of one menu a cascading popup shows, under the
// shrinker's name: the menu itself ([b]).
package androidx.appcompat.view.menu

class g_2(@JvmField val b: MenuBuilder)
