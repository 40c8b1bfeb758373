package showcase

import androidx.lifecycle.ViewModel

/** A screen that shows its showcase (the first-use hints over its views) once. */
class ShowCaseViewModel(val showCaseManager: ShowCaseManager) : ViewModel()
