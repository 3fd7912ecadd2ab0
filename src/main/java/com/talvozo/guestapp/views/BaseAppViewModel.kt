/*
 * An open ViewModel base with no members of its own.
 */
package com.talvozo.guestapp.views

import androidx.lifecycle.ViewModel

open class BaseAppViewModel : ViewModel()
