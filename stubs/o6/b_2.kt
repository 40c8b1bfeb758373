// Stand-in for Tink's engine factory under the shrinker's names (the served EngineWrapper has the
// member as getInstance): b gives the engine of an algorithm, from the provider when one is given
// (app/support/AppUtils.kt gives MessageDigests).
@file:Suppress("ClassName")

package o6

import java.security.Provider

interface b_2 {
    fun b(algorithm: String, provider: Provider?): Any
}
