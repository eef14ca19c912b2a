/*
 * One system notification from the resources JSON; SystemNotification hands its dates and product
 * ids to NotificationBase.
 */
package com.garritro.offlinediary.jsonResources

import com.garritro.core.dateTime.DateTime

class JsonResourceSystemNotification(
    val id: Long,
    val title: String,
    val body: String,
    val link: String,
    val channelId: String,
    val requiredAppVersion: String,
    val showStartDate: DateTime?,
    val showEndDate: DateTime?,
    val mustOwnProductId: String?,
    val mustNotOwnProductId: String?
)
