/*
 * Contract for displaying one popup notification within a given context.
 */
package com.garritro.offlinediary.notifications.popup

import com.garritro.core.IContextHolder

interface IPopupNotificationBuilder {
    fun show(popupNotification: PopupNotification, contextHolder: IContextHolder)
}
