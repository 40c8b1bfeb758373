package app.money

import androidx.lifecycle.ViewModel
import app.customer.CustomerRepository

/** The BriroDex money balance: it loads from [dataSource] (ProviderFactory's last branch). */
class MoneyViewModel(val dataSource: CustomerRepository) : ViewModel()
