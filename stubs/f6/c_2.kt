// The input connection an editor's batch edit runs on, under the shrinker's name, as
// app/support/AppUtils.kt (emoji2's handleDeleteSurroundingText) uses it: the platform's InputConnection.
@file:Suppress("ClassName")

package f6

typealias c_2 = android.view.inputmethod.InputConnection
