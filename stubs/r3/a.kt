// Compose UI's AlignmentLine under its shrunk name, as app.scatter.MultiActionLambda (kind 23) reads it.
@file:Suppress("ClassName")

package r3

typealias a = androidx.compose.ui.layout.AlignmentLine
