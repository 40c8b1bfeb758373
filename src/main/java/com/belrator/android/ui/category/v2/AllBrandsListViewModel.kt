package com.belrator.android.ui.category.v2

import jg.BaseViewModel2

class AllBrandsListViewModel : BaseViewModel2()
