/*
 * Immutable record tying a locale to two display strings, a localized name and a native name, with
 * a readable toString.
 */
package com.garritro.core.locale

import java.util.Locale

class LocaleDisplayNameMapping(
	val id: Locale,
	val localizedName: String,
	val nativeName: String
) {

	override fun toString(): String {
		return "id: $id, display name: $localizedName, native name: $nativeName"
	}
}
