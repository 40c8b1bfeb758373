/*
 * Shows the fixed "Please fill all fields" message through CardValidator's showError.
 */
package app.card

suspend fun CardValidator.showFillFieldsError() {
    showError("Please fill all fields")
}
