package app.core

import android.content.Context

/** The picture a messenger share falls back to when the page gave none: the app's icon. */
fun defaultThumbnailResId(context: Context): Int = context.applicationInfo.icon
