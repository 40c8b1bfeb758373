// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.enums

// The kinds that MasterPass's calls send by name; the app passes none of them.

/** What a recurring-order change does. */
enum class AccountChangeKind

/** How the user confirms a call, sent as [authName]. */
enum class AuthType(val authName: String)

/** How money is sent to another account. */
enum class MoneySendTypes

/** The kind of a payment, sent as [type]. */
enum class PaymentType(val type: String)

/** Which 3-D Secure check a payment asks for. */
enum class Secure3DModel
