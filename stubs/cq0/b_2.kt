// Stand-in for the design system's tooltip styles under the shrinker's name cq0.b_2, as
// app.tasks.DispatchRunnable kind 9 reads one (b) before it shows the super-app menu tooltip.
@file:Suppress("ClassName", "EnumEntryName")

package cq0

enum class b_2 { a, b }
