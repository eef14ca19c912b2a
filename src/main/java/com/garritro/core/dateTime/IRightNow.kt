package com.garritro.core.dateTime

/**
 * Source of the current time. Implementations are swapped through RightNow.instance.
 */
interface IRightNow {
    val rightNow: DateTime
}
