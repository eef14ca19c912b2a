/*
 * Wraps one popup notification read from a JSON resource, exposing its text fields and adding
 * popup-only display rules on top of NotificationBase. The date and product rules come from the
 * resource through the base constructor, so an invalid window throws when the object is built.
 * shouldShow adds two checks: the id must not be recorded as seen in the shared repository, and
 * the app version must meet requiredAppVersion. PopupNotificationBuilder reads the text properties
 * to build its dialog and calls performButtonLinkNavigation from the positive button.
 */
package com.garritro.offlinediary.notifications.popup

import com.garritro.core.IContextHolder
import com.garritro.offlinediary.jsonResources.JsonResourcePopupNotification
import com.garritro.offlinediary.notifications.NotificationBase

class PopupNotification(private val notification: JsonResourcePopupNotification)
    : NotificationBase(notification.showStartDate, notification.showEndDate, notification.mustOwnProductId, notification.mustNotOwnProductId) {

    companion object {
        private val CLASS_NAME = PopupNotification::class.simpleName
    }

    val id: Long
        get() {
            return notification.id
        }

    val title: String
        get() {
            return notification.title
        }

    val body: String
        get() {
            return notification.body
        }

    val positiveButtonText: String?
        get() {
            return notification.buttonText
        }

    val hasPositiveButtonAction: Boolean
        get() {
            // True only for a non-null, non-empty buttonLink; a null link makes the comparison
            // null, and null is not equal to 1.
            return notification.buttonLink?.length?.compareTo(0) == 1
        }

    val negativeButtonText: String?
        get() {
            return notification.negativeButtonText
        }

    override fun getRequiredAppVersion(): String? {
        return notification.requiredAppVersion
    }

    override fun shouldShow(): Boolean {
        // The && chain stops at the first false, so the repository lookup and the changelog read
        // run only after the date and product rules pass.
        return super.shouldShow()
                && !PopupNotificationRepository.getInstance().hasSeenPopupNotification(notification.id)
                && doesCurrentAppVersionSupportThisNotification()
    }

    fun performButtonLinkNavigation(contextHolder: IContextHolder) {
        performButtonLinkNavigationImpl(contextHolder, notification.buttonLink)
    }

    override fun toString(): String {
        return "PopupNotification:: id: $id, title: $title"
    }
}
