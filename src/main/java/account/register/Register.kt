/*
 * Holds the registration result: customer, session token, favourite list id and item counts.
 */
package account.register

import app.login.model.Customer

data class Register(val customer: Customer,
                    val favListItemCount: Int,
                    val sessionToken: String,
                    val shoppingCartItemCount: Int,
                    val favoriteListId: Long)
