/*
 * Marks an object that carries a DateTime date.
 */
package com.garritro.core

import com.garritro.core.dateTime.DateTime

interface IHasDate {
    val date: DateTime
}
