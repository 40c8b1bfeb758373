package com.belrator.android

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrator.android.ui.MainActivity
import com.lcw.navigation.ScreenDestination
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import app.di.DependencyGraph
import app.checkoutstate.CheckoutSavedState
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.time.Duration
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.ApiServer
import server.OutsideHosts

/**
 * The README's start command (not a test: the default test run leaves it out). It does what a
 * phone does when the app's icon is tapped: with the API stand-in server running, the manifest's
 * Application is created and its launcher Activity started with the launcher intent, carrying the
 * deep link of -Dstart.uri if one is given. Once the screen has settled it prints the texts the
 * screen shows and writes a screenshot to target/start/screen.png.
 *
 *     mvn -B -q test -Dtest=StartProgram [-Dstart.uri=<uri>]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = CoreApp::class)
class StartProgram {

    @Test
    fun start() {
        val activity = launch(System.getProperty("start.uri")?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }, 5).get()
        val activityClass = activity.javaClass
        println("Application: ${activity.application.javaClass.name}")

        println("Screen of ${activityClass.simpleName}:")
        screenTexts(activity.window.decorView).forEach { println("  $it") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    /**
     * The API stand-in server of a class of start tests, from its first test to its last
     * (`@JvmField @ClassRule val host = StartProgram.Host()`); afterwards it checks that no run
     * or test called an outside host: the start reaches this machine only.
     */
    class Host : ExternalResource() {
        lateinit var server: ApiServer

        override fun before() {
            AndroidKeyStoreProvider.install()
            server = ApiServer.start()
            OutsideHosts.install()
        }

        override fun after() {
            server.stop()
            assertEquals(emptySet<String>(), OutsideHosts.tried)
        }
    }

    companion object {
        private var server: ApiServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            server = ApiServer.start().also { println("API stand-in server at ${it.url}") }
            OutsideHosts.install()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }

        /**
         * Starts the app as a phone does when its icon is tapped: with the Android id a phone has,
         * the manifest's content providers, then the launcher activity from the launcher intent,
         * which carries [link] when one is given; lets it settle for [seconds].
         */
        fun launch(link: Uri? = null, seconds: Int = 2): ActivityController<out Activity> {
            // A phone has an Android id before any app starts; Robolectric's settings start without one.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
            val app = RuntimeEnvironment.getApplication()
            installProviders(app)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest names no launcher activity")
            link?.let { launch.data = it }
            val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(activityClass, launch).setup().also { settle(seconds) }
        }

        /** The first launch's tutorial, skipped; a link given to [launch] then opens on a later launch. */
        fun skipTutorialOnFirstLaunch() {
            val first = launch()
            first.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
            settle(1)
            first.pause().stop().destroy()
        }

        /**
         * Creates the manifest's content providers, as a phone does when the app's process starts
         * (androidx.startup's provider runs the app's initializers); Robolectric leaves that to the
         * test.
         */
        fun installProviders(app: Application) {
            // A new process starts without androidx.startup's record of the initializers it has run.
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            // Nor with the WorkManager of an earlier one: its initializer starts it anew.
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
            app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
        }

        /**
         * Skips the tutorial, if it shows, and opens a category's product list (Women > Dresses, id 11) as the
         * categories screen does: the tapped menu item is kept under "Submenu", then the list route opens.
         */
        fun openProductList(activity: MainActivity) {
            activity.findViewById<View>(R.id.buttonSkip)?.performClick()
            settle(2)
            val graph = (RuntimeEnvironment.getApplication() as CoreApp).generatedComponent() as DependencyGraph
            (graph.sessionProvider.get() as CheckoutSavedState).values["Submenu"] = LcwComponentItem(categoryId = 11)
            activity.navigator.navigateTo(activity.navController, ScreenDestination.ProductList(menuNames = listOf("Women", "Dresses")))
            settle(3)
        }

        /** Skips the first launch's tutorial (a later launch shows none) and taps the bottom bar's tab [tab]. */
        fun openTab(activity: Activity, tab: Int) {
            activity.findViewById<View>(R.id.buttonSkip)?.performClick()
            settle(2)
            activity.findViewById<View>(tab)!!.performClick()
            settle(3)
        }

        /** Skips the tutorial and signs in from the bottom bar's Log In tab, by default as the server's customer. */
        fun signIn(activity: Activity, email: String = "ada@shop.example", password: String = "Secret-1") {
            openTab(activity, R.id.navigation_profile)
            logIn(activity, email, password)
        }

        /** The Log In form filled with [email] and [password] and sent. */
        fun logIn(activity: Activity, email: String = "ada@shop.example", password: String = "Secret-1") {
            activity.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.editText)!!.setText(email)
            activity.findViewById<View>(R.id.etPassword)!!.findViewById<EditText>(R.id.editText)!!.setText(password)
            activity.findViewById<View>(R.id.btnLogin)!!.performClick()
            settle(3)
        }

        /** Back from the screen that signing in opened, then the account tab again: the texts it shows. */
        fun backToAccount(activity: Activity): List<String> {
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            settle(2)
            activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
            settle(2)
            return screenTexts(activity.window.decorView)
        }

        /** Signed in as [signIn] does, then back to the account tab: the account menu. */
        fun openAccountMenu(activity: Activity = launch().get()): Activity {
            signIn(activity)
            backToAccount(activity)
            return activity
        }

        /** The account menu as [openAccountMenu] opens it, then its User Information row. */
        fun openUserInformation(): Activity {
            val activity = openAccountMenu()
            activity.findViewById<View>(R.id.tvUserInformation)!!.performClick()
            settle(3)
            return activity
        }

        /**
         * Signed in as [signIn] does, a new start on the shirt's link, its size M into the basket and
         * the basket's checkout button: the checkout screen, once it shows the customer's address.
         */
        fun openCheckout(): Activity {
            signInOnFirstLaunch()
            return shirtToCheckout()
        }

        /** Signed in as [signIn] does on a launch that then closes: a later launch starts signed in. */
        fun signInOnFirstLaunch() {
            val first = launch()
            signIn(first.get())
            (first.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            settle(1)
            first.pause().stop().destroy()
        }

        /** The shirt into the basket as [shirtInBasket] does, then the basket's checkout button: the checkout screen. */
        fun shirtToCheckout(): Activity = basketToCheckout(shirtInBasket())

        /** The bottom bar's basket tab, then the basket's checkout button: the checkout screen. */
        fun basketToCheckout(activity: Activity): Activity {
            activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
            textsOnceShown(activity, "Total")
            activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
            textsOnceShown(activity, "Ada Lovelace")
            return activity
        }

        /** A start on the shirt's link, then its size M into the basket: the shirt's page. */
        fun shirtInBasket(): Activity = sizeMIntoBasket(launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get())

        /** Once [activity] shows the shirt's page, its size M into the basket. */
        fun sizeMIntoBasket(activity: Activity): Activity {
            textsOnceShown(activity, "Slim fit cotton shirt")
            scrollTo(activity, "M")
            tap(activity.window.decorView, "M")
            activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
            settle(2)
            return activity
        }

        /** The texts shown once [text] is among them (the server's answers take a moment of real time), or after a while. */
        fun textsOnceShown(activity: Activity, text: String): List<String> = textsOnceShown(activity.window.decorView, text)

        /** The texts under [root] once [text] is among them, or after a while (a dialog's window, say). */
        fun textsOnceShown(root: View, text: String): List<String> {
            var texts = StartProgram.screenTexts(root)
            repeat(20) {
                if (text !in texts) {
                    StartProgram.settle(1)
                    texts = StartProgram.screenTexts(root)
                }
            }
            return texts
        }

        /** The shown text view under [view] whose text is [text]. */
        fun textView(view: View, text: String): TextView? = when {
            !view.isShown -> null
            view is TextView -> view.takeIf { it.text?.toString()?.trim() == text }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        /** Taps the shown text [text] (the row or button that holds it) and lets the screen settle. */
        fun tap(root: View, text: String) {
            var view: View? = textView(root, text) ?: error("No \"$text\" on ${screenTexts(root)}")
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            view!!.performClick()
            settle(2)
        }

        /** Scrolls the product page's list down a step at a time until [text] shows, or for a while. */
        fun scrollTo(activity: Activity, text: String) {
            val list = activity.findViewById<RecyclerView>(R.id.rvProductDetailComponent)!!
            repeat(20) {
                if (textView(activity.window.decorView, text) == null) {
                    list.scrollBy(0, 300)
                    settle(1)
                }
            }
        }

        /** Every fragment under [manager], each before its children. */
        fun fragments(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

        /** The first fragment of type [T] under [manager]. */
        inline fun <reified T : Fragment> fragment(manager: FragmentManager): T? =
            fragments(manager).filterIsInstance<T>().firstOrNull()

        /** Runs the main looper for a few seconds, while the server and background work answer. */
        fun settle(seconds: Int = 5) {
            repeat(seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }

        /** The texts of the shown text views under [view], in drawing order. */
        fun screenTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
            view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
