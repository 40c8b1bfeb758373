// The shrinker's name for an app class merged from several use cases (sign-in, OTP, order and
// config loads) that the view models and jobs take from the graph; AuthViewModel only takes it.
package com.google.crypto.tink.internal

open class s_2
