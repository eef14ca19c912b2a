/*
 * Gives a readable and writable default Locale, so SystemDefaultLocale can hold any
 * implementation.
 */
package com.garritro.core.locale

import java.util.Locale

interface ISystemDefaultLocale
{
    var locale : Locale
}
