/*
 * Abstract view model base that passes the Application through to ScopeViewModel.
 */
package viewmodel

import android.app.Application

import com.rxjava.rxlife.ScopeViewModel

abstract class BaseViewModel(application: Application) : ScopeViewModel(application)
