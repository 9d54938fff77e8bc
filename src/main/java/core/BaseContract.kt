package core

import androidx.lifecycle.ViewModel

/** Base of the view models. */
abstract class AbstractBase : ViewModel()

/** What a screen's view model offers its screen. */
interface BaseContract
