/*
 * Lazily holds one process-wide ISystemDefaultLocale, creating SystemDefaultLocaleImpl on the
 * first read while holding the class lock. setInstance replaces the held value, and later reads
 * return the replacement.
 */
package com.garritro.core.locale

object SystemDefaultLocale {
	private var _instance: ISystemDefaultLocale? = null

	@JvmStatic
	fun getInstance(): ISystemDefaultLocale = instance

	@JvmStatic @get:JvmName("instance")
	val instance: ISystemDefaultLocale
		get() = synchronized(SystemDefaultLocale::class.java) {
			val instance = _instance ?: SystemDefaultLocaleImpl()
			_instance = instance
			instance
	}

	@JvmStatic
	fun setInstance(instance: ISystemDefaultLocale) {
		_instance = instance
	}
}
