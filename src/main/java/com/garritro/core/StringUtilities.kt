/*
 * Finds URL-like substrings with one precompiled pattern and checks file names against an
 * extension.
 */
package com.garritro.core

import java.util.regex.Pattern

class StringUtilities {
    companion object {
        /**
         * Matches an optional http or https scheme, an optional www, and then localhost or
         * dot-separated labels ending in a 2 to 63 letter suffix. After that come an optional port
         * of up to five digits and an optional path that may not end in . , ; or !. The match must
         * be followed by one of those marks, whitespace, ')' or the end, so a trailing sentence
         * period is left out.
         */
        private const val URL_REGEX = """\b(?:https?://)?(?:www\.)?(?:localhost|(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\.)+[a-zA-Z]{2,63})(?::\d{1,5})?(?:/[a-zA-Z0-9\-._~:/?#\[\]@!$&'()*+,;%=\\]*(?<![.,;!]))?(?=[.,;!\s)]|$)"""

        private val URL_PATTERN = Pattern.compile(URL_REGEX)

        @JvmStatic
        fun findAllUrls(text: String?, onlyUrlPrefixes: Boolean): List<String> {
            if (text == null || text.isEmpty()) {
                return arrayListOf()
            }

            val matcher = URL_PATTERN.matcher(text)
            val matches = ArrayList<String>()

            while (matcher.find()) {
                val match = matcher.group(0)

                if (match != null) {
                    if (!onlyUrlPrefixes || match.startsWith("http://") || match.startsWith("https://") || match.startsWith("www.")) {
                        matches.add(match)
                    }
                }
            }

            return matches
        }

        @JvmStatic
        fun hasExtension(fileName: String, extension: String): Boolean {
            // Adds the dot if it is missing, so "txt" and ".txt" both match "notes.txt". The
            // comparison is case-sensitive.
            return fileName.endsWith(if (!extension.startsWith(".")) ".$extension" else extension)
        }
    }
}
