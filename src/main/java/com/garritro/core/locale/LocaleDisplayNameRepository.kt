/*
 * Holds an ordered list of locale name mappings and answers lookups in both directions: from a
 * locale to its localized or native name, from a localized name back to a locale, and between list
 * positions and locales. The name lookups by locale compare only the language, while
 * getIndexFromId needs a fully equal Locale.
 */
package com.garritro.core.locale

import java.util.Locale

class LocaleDisplayNameRepository(mappings: Iterable<LocaleDisplayNameMapping>)
{
	private val _mappings: ArrayList<LocaleDisplayNameMapping> = ArrayList()

	val localizedNames : ArrayList<String>
		get() {
			val names = ArrayList<String>()
			for (mapping in _mappings) {
				names.add(mapping.localizedName)
			}
			return names
		}

	/**
	 * Copies the mappings once, so the order they were supplied in fixes the positions used by
	 * getIdFromIndex and getIndexFromId.
	 */
	init {
		for (mapping in mappings) {
			_mappings.add(mapping)
		}
	}

	/**
	 * Returns the first mapping whose language matches, so with en_US and en_GB both stored, a
	 * query for en_GB returns whichever came first; null if no language matches.
	 */
	fun getLocalizedName(id: Locale): String? {
		for (mapping in _mappings) {
			if (compareIds(mapping.id, id)) {
				return mapping.localizedName
			}
		}

		return null
	}

	fun getNativeName(id: Locale): String? {
		for (mapping in _mappings) {
			if (compareIds(mapping.id, id)) {
				return mapping.nativeName
			}
		}

		return null
	}

	val ids: ArrayList<Locale>
		get() {
			val ids = ArrayList<Locale>()
			for (mapping in _mappings) {
				ids.add(mapping.id)
			}
			return ids
		}

	/**
	 * Exact, case-sensitive match on the localized name; the first match wins, null if none
	 * matches.
	 */
	fun getId(localizedName: String): Locale? {
		for (mapping in _mappings) {
			if (mapping.localizedName.compareTo(localizedName) == 0) {
				return mapping.id
			}
		}

		return null
	}

	/**
	 * -1 or a position at or past the end gives null; with three mappings, index 3 returns null.
	 */
	fun getIdFromIndex(index: Int): Locale? {
		if (index != -1 && index < _mappings.size) {
			return _mappings[index].id
		}

		return null
	}

	/**
	 * Matches on full Locale equality, so en_GB is not found when only en_US is stored. Returns -1
	 * when absent, which getIdFromIndex turns back into null.
	 */
	fun getIndexFromId(id: Locale): Int {
		val mapping = _mappings.firstOrNull { it.id == id }
		return if (mapping != null) {
			_mappings.indexOf(mapping)
		} else -1
	}

	fun compareIds(id1: Locale, id2: Locale): Boolean {
		return id1.language.compareTo(id2.language) == 0
	}
}
