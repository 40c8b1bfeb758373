/*
 * Hosts the search screen. onCreate picks one of two search fragments from the stored default
 * country id, copies the launching intent's search extras into its arguments and puts it in
 * fragment_container. Back presses are handled here while a FragmentSuggestion is on top, and
 * finish closes with the fade_static and slide_out_to_up animations.
 */
package com.belrator.android.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrator.android.R
import com.belrator.android.ui.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import suggestion.FragmentSuggestion

@AndroidEntryPoint
class SearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // A missing, empty or "null" stored country id counts as the default country "1"
        val storedCountryId = getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        val countryId = if (storedCountryId == "null" || storedCountryId.isNullOrEmpty()) "1" else storedCountryId
        // Only the id "1", including the fallbacks above, selects DefaultCountrySearchFragment;
        // any other value, such as "5", selects OtherCountrySearchFragment.
        val searchFragment: Fragment = if (countryId == "1") {
            DefaultCountrySearchFragment()
        } else {
            OtherCountrySearchFragment()
        }
        val bundle = Bundle()
        // With no extras, searchText and PREVIOUS_SCREEN are stored as null and both ints as 0,
        // because the safe calls give null and the elvis turns it into 0.
        bundle.putString("searchText", intent.extras?.getString("searchText"));
        bundle.putInt("searchId", intent.extras?.getInt("searchId") ?: 0);
        bundle.putString("PREVIOUS_SCREEN", intent.extras?.getString("PREVIOUS_SCREEN"))
        bundle.putInt("SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", intent.extras?.getInt("SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", 0)?:0)
        searchFragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            b(R.id.fragment_container, searchFragment)
        }.f()
    }

    override fun onBackPressed() {
        // The last entry of the fragments list is taken as the top fragment; an empty list gives
        // false.
        val isSuggestionFragment = supportFragmentManager.fragments.lastOrNull()?.let {
            it is FragmentSuggestion
        } ?: false
        // While the suggestion fragment is on top, the back press is consumed here and the
        // activity stays open.
        if (isSuggestionFragment) {
            val currentFragment = supportFragmentManager.fragments.lastOrNull()
            currentFragment?.let {
                supportFragmentManager.beginTransaction().apply {
                    l(it)
                }.f()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun finish() {
        val searchId = intent.extras?.getInt("searchId") ?: 0
        if (intent.extras != null && searchId == 0) {
            if (intent.extras?.getInt("searchId") != 0) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                return
            }
        }

        super.finish()

        // Called right after super.finish so this animation pair applies to the closing
        // transition.
        overridePendingTransition(R.anim.fade_static, R.anim.slide_out_to_up)
    }
}
