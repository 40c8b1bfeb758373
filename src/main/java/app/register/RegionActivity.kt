package app.register

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.bottomnav.RegionFragment

/** The region (country and language) screen that the register screen's region button opens: it shows RegionFragment. */
class RegionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, RegionFragment()).commit()
        }
    }
}
