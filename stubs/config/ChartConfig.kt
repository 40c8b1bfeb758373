// Stand-in for the Corvus payment SDK's three-value holder (config.ChartConfig), which the SDK's
// installment ranges use: the hidden-symbols flag, then the lower and upper installment bound.
package config

import java.io.Serializable

data class ChartConfig<A, B, C>(val isVisible: A, val first: B, val second: C) : Serializable
