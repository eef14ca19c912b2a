/*
 * One popup notification read from the resources JSON; every field except id, title and body may
 * be null.
 */
package com.garritro.offlinediary.jsonResources

import com.garritro.core.dateTime.DateTime

class JsonResourcePopupNotification(
    val id: Long,
    val title: String,
    val body: String,
    val buttonText: String?,
    val buttonLink: String?,
    val negativeButtonText: String?,
    val requiredAppVersion: String?,
    val showStartDate: DateTime?,
    val showEndDate: DateTime?,
    val mustOwnProductId: String?,
    val mustNotOwnProductId: String?
)
