package app.base

/**
 * Adds no members; anything typed as b is also a KMappedMarker.
 */
interface b : kotlin.jvm.internal.markers.KMappedMarker
