/*
 * Declares a single Int resourceId that implementing types must provide.
 */
package com.ixvoro.fit.util

interface Localisable {
    val resourceId: Int
}
