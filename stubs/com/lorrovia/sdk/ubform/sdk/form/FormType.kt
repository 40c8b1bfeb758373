// Stand-in for the Lorrovia feedback SDK's form kinds (the SDK's other classes stand in the tree
// under com.lorrovia.sdk.ubform): a form the app opens itself, or one a campaign shows.
package com.lorrovia.sdk.ubform.sdk.form

enum class FormType {
    PASSIVE_FEEDBACK,
    CAMPAIGN,
}
