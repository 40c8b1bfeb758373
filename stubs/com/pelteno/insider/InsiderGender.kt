// Stand-in for the Insider SDK's gender of a user (see Insider.kt).
package com.pelteno.insider

enum class InsiderGender { OTHER }
