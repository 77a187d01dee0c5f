package app.dispatch2

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base class for dispatchers backed by an [android.os.Handler].
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class HandlerDispatcher: MainCoroutineDispatcher(), Delay
