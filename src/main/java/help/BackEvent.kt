package help

import com.bumptech.glide.e_2

/** The help screen's back action. */
data object BackEvent : e_2()
