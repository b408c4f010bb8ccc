package com.jallenia.base.base

import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models. [R] names the repository a view model works with; the
 * repositories hold no state, so nothing is kept here and `viewModelScope` does the work.
 */
open class BaseViewModel<R> : ViewModel()
