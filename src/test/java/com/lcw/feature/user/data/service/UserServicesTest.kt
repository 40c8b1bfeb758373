package com.lcw.feature.user.data.service

import app.customer.dto.LoginEmailRequest
import app.logout.LogoutRequest
import app.user.deleteaccount.DeleteAccountRequest
import app.user.initialize.InitializeRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import server.ApiServer
import server.shopRetrofit

/** The user's session services against the API stand-in server. */
class UserServicesTest {

    private val server = ApiServer.start()

    private val retrofit = shopRetrofit()
    private val auth = retrofit.create(AuthService::class.java)
    private val user = retrofit.create(UserService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun aLoggedInCustomerIsInitializedWithTheirSessionAndAGuestGetsOne() = runBlocking {
        val login = auth.loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!
        assertEquals(200, login.status?.code)
        assertEquals("Ada", login.customer?.firstName)

        val initialized = auth.initialize(InitializeRequest(null, null, login.sessionToken, null)).body()!!
        assertEquals(1001L, initialized.customerId)
        assertEquals(1, initialized.shoppingCartItemCount)
        assertNull(initialized.guestSessionId)

        val guest = auth.initialize(InitializeRequest(null, null, null, null)).body()!!
        assertTrue(guest.guestSessionId!!.isNotEmpty())
        assertNull(guest.customer)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() = runBlocking {
        val login = auth.loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "wrong")).body()!!

        assertEquals(2001, login.status?.code)
        assertEquals("The e-mail address or password is wrong.", login.status?.message)
        assertNull(login.sessionToken)
    }

    @Test
    fun aDeletedAccountCanNoLongerLogIn() = runBlocking {
        val login = auth.loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!
        val deleted = user.deleteAccount(DeleteAccountRequest(email = "ada@shop.example", password = "Secret-1")).body()!!
        assertEquals(true, deleted.result?.isAnonymized)

        assertEquals(2001, auth.loginEmail(LoginEmailRequest(email = "ada@shop.example", password = "Secret-1")).body()!!.status?.code)
        assertNull(auth.initialize(InitializeRequest(null, null, login.sessionToken, null)).body()!!.customer)
        assertEquals(false, auth.logout(LogoutRequest(1001L)).body()!!.isLogoutSuccess)
    }
}
