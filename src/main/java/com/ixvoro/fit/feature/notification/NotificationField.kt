/*
 * Maps a builder field to the message-data key that fills it; runtime retention lets the factory
 * read it reflectively.
 */
package com.ixvoro.fit.feature.notification

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationField(val name: String)
