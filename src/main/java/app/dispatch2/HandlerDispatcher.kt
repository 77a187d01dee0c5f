package app.dispatch2

import ve.j0_2
import ve.k1_2

/**
 * Base class for dispatchers backed by an [android.os.Handler].
 */
public sealed class HandlerDispatcher: k1_2(), j0_2
