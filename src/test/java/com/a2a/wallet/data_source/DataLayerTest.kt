/*
 * Exercises the data layer without the DI graph. The fields build the persist store, the Ktor
 * client, the request factory and the repositories by calling the module factories by hand,
 * against a stub bank server whose URL goes into Constants.baseUrl. Any call that needs a token
 * must follow signIn, which stores a device id, fetches a token and stores it with its expiry.
 * openCaches opens SQLDelight caches over one named database file and records each driver, so
 * @After can close the drivers and then the server. The tests cover result states, session expiry,
 * cache persistence across reopened drivers, and logout.
 */
package com.a2a.wallet.data_source

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.a2a.wallet.data_source.beneficiary.cache.BeneficiaryCache
import com.a2a.wallet.data_source.bill.cache.BillCache
import com.a2a.wallet.data_source.cache.UserDatabase
import com.a2a.wallet.data_source.common.Constants
import com.a2a.wallet.data_source.common.NetworkModule
import com.a2a.wallet.data_source.common.NetworkModule_ProvideKtorHttpClientFactory
import com.a2a.wallet.data_source.common.NetworkModule_ProvideRequestFactoryFactory
import com.a2a.wallet.data_source.common.body
import com.a2a.wallet.data_source.common.handleAPIError
import com.a2a.wallet.data_source.common.resultState
import com.a2a.wallet.data_source.home.HomeModule
import com.a2a.wallet.data_source.home.cache.HomeCache
import com.a2a.wallet.data_source.home.cache.notification.NotificationCache
import com.a2a.wallet.data_source.home.cache.transaction.TransactionCache
import com.a2a.wallet.data_source.persist.UserPersist
import com.a2a.wallet.data_source.prelogin.login.LoginModule
import com.a2a.wallet.data_source.prelogin.login.LoginRequest
import com.a2a.wallet.data_source.prelogin.splash.SplashModule_ProvideSplashRepositoryFactory
import com.a2a.wallet.data_source.prelogin.splash.SplashModule
import com.a2a.wallet.data_source.settings.LockupName
import com.a2a.wallet.data_source.settings.SettingsModule
import com.a2a.wallet.data_source.settings.cache.SettingsCache
import com.a2a.wallet.data_source.settings.cache.locator.LocatorCache
import com.a2a.wallet.data_source.settings.cache.user.UserCache
import com.a2a.wallet.data_source.settings.dto.LookupRequest
import com.a2a.wallet.data_source.temp.RemoteService
import com.a2a.wallet.data_source.temp.dto.response.ProfileResponseBody
import com.a2a.wallet.data_source.temp.dto.response.SettingsResponseBody
import com.a2a.wallet.di.DataStoreModule
import com.a2a.wallet.domain.ATM
import com.a2a.wallet.domain.Notification
import com.a2a.wallet.domain.Transaction
import com.a2a.wallet.domain.User
import com.a2a.wallet.interactors.use_case.cache.profile.Logout
import com.squareup.sqldelight.android.AndroidSqliteDriver
import core.Resource
import core.ResultState
import core.UiComponent
import entity.BillEntity
import fundamentals.CacheContainer
import fundamentals.Fundamentals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import modules.DispatcherModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.bank.BankServer
import java.time.LocalDate

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    /**
     * Each test instance gets its own server, so sessions, clock and customers start fresh.
     */
    private val server = BankServer().start().also { Constants.baseUrl = it.baseUrl }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dispatcher = DispatcherModule.provideDispatcher()
    private val persist = UserPersist.Factory.build(DataStoreModule.provideDataStore(context), dispatcher)
    private val network = NetworkModule()
    private val client = NetworkModule_ProvideKtorHttpClientFactory.provideKtorHttpClient(network)
    /**
     * The factory is handed persist, and later requests follow what signIn stores there. Changing
     * the device id alone turns a valid request into SessionTimeOut.
     */
    private val requests = NetworkModule_ProvideRequestFactoryFactory.provideRequestFactory(network, persist)
    private val splash = SplashModule_ProvideSplashRepositoryFactory.provideSplashRepository(SplashModule(), client, requests)
    private val settings = SettingsModule().provideSettingsRepository(client, requests)
    private val drivers = mutableListOf<AndroidSqliteDriver>()

    private fun openCaches(): CacheContainer {
        // Every call opens a new driver on the same named file, so a second call reads the rows
        // the first one wrote. Each driver is added to the list so @After closes it.
        val driver = AndroidSqliteDriver(Fundamentals.SCHEMA, context, Fundamentals.DATABASE_NAME).also { drivers += it }
        val database = UserDatabase.Companion.invoke(driver)
        return CacheContainer(
            UserCache.Factory.build(database, dispatcher), NotificationCache.Factory.build(database, dispatcher),
            TransactionCache.build(database, dispatcher), BillCache.Factory.build(database, dispatcher),
            BeneficiaryCache.build(database, dispatcher), HomeCache.Factory.build(database, dispatcher),
            SettingsCache.Factory.build(database, dispatcher), LocatorCache.Factory.build(database, dispatcher),
        )
    }

    private suspend fun signIn() {
        persist.setDeviceID("device-1")
        // body() unwraps the response. The server grants a token only once a device id is stored,
        // hence the order of the two lines above.
        val token = splash.generateToken().body()
        persist.setToken(token.token, token.tokenExpireDate)
    }

    @After
    fun stop() {
        drivers.forEach { it.close() }
        server.close()
    }

    @Test
    fun tokenThenLookupsThroughTheEnvelope() = runBlocking {
        // without a device the server issues no token
        val refused = splash.generateToken()
        assertSame(ResultState.Failure, refused.resultState())
        signIn()
        assertEquals(LocalDate.now().plusDays(30).format(BankServer.DATE), persist.getTokenExpireDate())

        // Custom bundles several lookup names into one request. Only the requested lists come back
        // filled, so nationalities stays empty.
        val lookups = settings.lockup(LockupName.Custom(listOf(LockupName.IDType, LockupName.TransactionTypes, LockupName.Banks)))
        assertSame(ResultState.Success, lookups.resultState)
        assertEquals(listOf("Civil ID", "Passport"), lookups.body().idTypes.map { it.toString() })
        assertEquals(2, lookups.body().transactionTypes.size)
        assertEquals("First Bank", lookups.body().banks.first().eValue)
        assertTrue(lookups.body().nationalities.isEmpty())
        // on the other stack the body's keys tell its type
        val service = RemoteService.Factory.build(dispatcher)
        val temp = com.a2a.wallet.data_source.temp.new_.RequestFactory(persist)
        // The same Lookup call yields different body classes: termsCondition gives
        // SettingsResponseBody and city gives ProfileResponseBody.
        assertTrue(service.execute(temp, "Lookup", LookupRequest("termsCondition")).body() is SettingsResponseBody)
        assertTrue(service.execute(temp, "Lookup", LookupRequest("city")).body() is ProfileResponseBody)

        val wrong = LoginModule().provideLoginRepository(client, requests).login(LoginRequest("0791234567", "nope"))
        assertSame(ResultState.Failure, wrong.resultState())
        // handleAPIError turns the error message into a DialogFailure that shows the server's
        // text, and a wrong password does not send the user home.
        val failure = wrong.errorMsg.handleAPIError() as Resource.DialogFailure
        assertFalse(failure.navigateHome)
        assertEquals("Wrong mobile number or password", (failure.uiComponent as UiComponent.QueuedDialog).description.message.english)
    }

    @Test
    fun anEndedSessionSendsTheUserHome() = runBlocking {
        signIn()
        // Moving the server's clock 30 days ahead lands on the token's expiry date, and the server
        // already treats that day as ended.
        server.today = { LocalDate.now().plusDays(30) }
        val expired = settings.lockup(LockupName.City)
        assertSame(ResultState.SessionTimeOut, expired.resultState())
        // A timed-out session maps to a DialogFailure with navigateHome set, unlike the
        // wrong-password case.
        assertTrue((expired.errorMsg.handleAPIError() as Resource.DialogFailure).navigateHome)
        // a token only counts on the device it was issued to
        server.today = { LocalDate.now() }
        persist.setDeviceID("device-2")
        assertSame(ResultState.SessionTimeOut, settings.lockup(LockupName.City).resultState())
    }

    @Test
    fun cachesKeepTheirRowsInSqlite() = runBlocking {
        val caches = openCaches()
        caches.userCache.saveUser(User("0791234567", "Demo Customer"))
        // The ATM rows are typed so that the reopened locator cache can be filtered by type.
        caches.locatorCache.save(listOf(ATM("Main", type = "ATM"), ATM("Shop", type = "MERCHANT")))
        // Transactions are saved per isCard flag. flow(false) returns only the non-card row, while
        // flow() with no argument returns both.
        caches.transactionCache.save(listOf(Transaction("r1", amount = 5.0)), isCard = false)
        caches.transactionCache.save(listOf(Transaction("c1", isCard = true)), isCard = true)
        caches.billCache.save(BillEntity(7, "Home", "EL", "Electricity", "كهرباء", "123", "1", "Postpaid", "آجل"))
        caches.settingsCache.put("about", "About us")

        val reopened = openCaches()
        assertEquals("Demo Customer", reopened.userCache.getCurrentUser().fullName)
        assertEquals(listOf("Shop"), reopened.locatorCache.getFlow("MERCHANT").first().map { it.name })
        assertEquals(listOf("r1"), reopened.transactionCache.flow(false).first().map { it.referenceNumber })
        assertEquals(2, reopened.transactionCache.flow().first().size)
        assertEquals("Home", reopened.billCache.flow().first().single().nickName)
        assertEquals("About us", reopened.settingsCache.get("about"))
        // A key never put returns null instead of throwing.
        assertNull(reopened.settingsCache.get("privacyPolicy"))
    }

    @Test
    fun logoutSignsOutAndWipesTheUsersCaches() = runBlocking {
        signIn()
        // The correct password attaches the customer to the server session, which logout must
        // clear.
        val profile = LoginModule().provideLoginRepository(client, requests).login(LoginRequest("0791234567", "Passw0rd1"))
        assertEquals("Demo Customer", profile.body().custProfile?.fullName)
        val caches = openCaches()
        caches.userCache.saveUser(User("0791234567", "Demo Customer"))
        caches.notificationCache.save(listOf(Notification(1, "Hello")))
        caches.locatorCache.save(listOf(ATM("Main")))
        caches.settingsCache.put("about", "About us")
        val home = HomeModule().provideDashboardRepository(client, requests)

        // Logout goes through the dashboard repository to the server and returns true when the
        // server signs the session out.
        assertTrue(Logout(home, caches, persist, caches.userCache).execute())
        // The one session remains but no longer has a customer.
        assertNull(server.sessions.values.single().customer)
        // With the user row wiped, getCurrentUser fails instead of returning a user.
        assertTrue(runCatching { caches.userCache.getCurrentUser() }.isFailure)
        assertTrue(caches.notificationCache.flow().first().isEmpty())
        // Logout leaves the locator rows, the settings text, the device id and the token in place.
        // Only user-specific caches are wiped.
        assertEquals(1, caches.locatorCache.getFlow("ATM").first().size)
        assertEquals("About us", caches.settingsCache.get("about"))
        assertEquals("device-1", persist.getDeviceID())
        assertTrue(persist.getToken().isNotEmpty())
        // a second logout finds the session signed out already and still leaves the device clean
        server.today = { LocalDate.now().plusDays(31) }
        assertFalse(Logout(home, caches, persist, caches.userCache).execute())
    }
}
