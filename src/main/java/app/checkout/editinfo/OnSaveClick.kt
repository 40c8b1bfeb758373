/*
 * A ClickAction bundling email, area code, phone number, name, surname, birth date and four
 * permission flags into one value.
 */
package app.checkout.editinfo

data class OnSaveClick(val email : String, val areaCode : String, val phoneNumber : String, val name : String, val surname : String, val birthDate : String, val isEmailPermission : Boolean, val isSmsPermission : Boolean, val isCallPermission : Boolean, val isDataPermission : Boolean) : ClickAction
