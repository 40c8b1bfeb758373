// Stand-in: another app class that the shrinker named h_2 in Tink's package (not a Tink class, and not
// the observable property of ../h_2.kt): the delete-account screen's logged action, whose b is the
// action's analytics name (app.deleteaccount.LogAction).
package com.google.crypto.tink.internal.action

class h_2(@JvmField val b: Any?)
