// The shrinker's name for an app class merged from the account use cases (the delete request's
// repositories among them) that the view models take from the graph; AuthViewModel only takes it.
package androidx.lifecycle

open class c1_2
