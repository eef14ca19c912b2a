package com.garritro.core.locale

import java.util.Locale

/**
 * Starts with the device's locale at the time it is built.
 */
class SystemDefaultLocaleImpl : ISystemDefaultLocale {
    override var locale: Locale = Locale.getDefault()
}
