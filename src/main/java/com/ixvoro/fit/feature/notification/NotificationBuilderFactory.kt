/*
 * Turns a notification type string and a message's key-value data into a ready
 * NotificationBuilder: first the class is resolved by name, then it is instantiated and the data
 * is copied into its annotated fields. Failures are logged and yield null.
 */
package com.ixvoro.fit.feature.notification

import java.lang.reflect.Field
import timber.log.Timber

object NotificationBuilderFactory {

    /**
     * For example, type "Survey" resolves SurveyNotificationBuilder; an unknown type returns null.
     */
    fun getNotificationClass(type: String): Class<*>? {
        return try {
            // Builder class is resolved by name from the notification type
            Class.forName("com.ixvoro.fit.feature.notification.${type}Builder")
        } catch (e: ClassNotFoundException) {
            Timber.e("Class for %s not found.", type)
            null
        }
    }

    fun buildNotification(clazz: Class<*>, messageData: Map<String, String>): NotificationBuilder? {
        return try {
            val builder = clazz.newInstance() as NotificationBuilder
            // clazz.fields lists only public fields, which is why builders mark their properties
            // @JvmField; every annotated field is assigned, so a key missing from messageData sets
            // that field to null.
            val fields: Array<out Field> = clazz.fields
            fields.filter { it.isAnnotationPresent(NotificationField::class.java) }
                .forEach { field ->
                    val annotation = field.getAnnotation(NotificationField::class.java)!!
                    field.set(builder, messageData[annotation.name])
                }
            return builder
        } catch (e: IllegalAccessException) {
            Timber.e("Field is not accessible in %s", clazz.name)
            null
        } catch (e: InstantiationException) {
            Timber.e("Could not instantiate %s", clazz.name)
            null
        }
    }

}
