/*
 * Abstract base view model for the app that holds the Application through AndroidViewModel.
 */
package ui.loading

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class AppViewModel(app: Application) : AndroidViewModel(app) {

}
