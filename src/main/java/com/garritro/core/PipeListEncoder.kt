package com.garritro.core

class PipeListEncoder {
    companion object {
        private const val AMPERSAND_CHARACTER = "&";
        private const val SINGLE_BAR_CHARACTER = "|";

        private const val AMPERSAND_ENCODING = "&amp;";
        private const val BAR_ENCODING = "&bar;";

        @JvmStatic
        fun encode(tokens: Collection<String>?): String {
            if (tokens == null || tokens.isEmpty()) {
                return "";
            }

            // Ampersands are encoded first, so a literal "&bar;" becomes "&amp;bar;" and is not
            // decoded as a bar. ["a|b","c"] encodes to "|a&bar;b||c|".
            val encodedTokens = tokens.map { it.replace(AMPERSAND_CHARACTER, AMPERSAND_ENCODING).replace(SINGLE_BAR_CHARACTER, BAR_ENCODING) };
            val newStrings = encodedTokens.map { SINGLE_BAR_CHARACTER + it + SINGLE_BAR_CHARACTER };
            return newStrings.reduce { acc, s2 -> (acc + s2) };
        }

        @JvmStatic
        fun decode(text: String?): List<String> {
            if (text.isNullOrEmpty()) {
                return listOf();
            }

            val tokens = text.split(SINGLE_BAR_CHARACTER);
            // Empty tokens are dropped, so empty strings in the encoded list do not survive
            // decoding.
            val tokensWithoutEmptyStrings = tokens.map { it }.filter { it.isNotEmpty() };

            // Bars are decoded before ampersands, the reverse of encode, so "&amp;bar;" comes back
            // as "&bar;".
            return tokensWithoutEmptyStrings.map { it.replace(BAR_ENCODING, SINGLE_BAR_CHARACTER).replace(AMPERSAND_ENCODING, AMPERSAND_CHARACTER) };
        }
    }
}
