/*
 * Converts auto-backup storage limits among list positions, numeric values and display labels
 * through one ordered list of value and label pairs, whose order sets the positions.
 */
package com.garritro.offlinediary.backup.autobackups

class AutoBackupStorageLimitConverter {
    companion object {
        /**
         * The values match the labels in megabytes, for example 1024 for "1 GB", and 0 pairs with
         * "Unlimited".
         */
        private const val BYTES_100_MB = 100
        private const val BYTES_250_MB = 250
        private const val BYTES_500_MB = 500
        private const val BYTES_1_GB = 1024
        private const val BYTES_2_GB = 2048
        private const val BYTES_UNLIMITED = 0

        private const val DISPLAY_100_MB = "100 MB"
        private const val DISPLAY_250_MB = "250 MB"
        private const val DISPLAY_500_MB = "500 MB"
        private const val DISPLAY_1_GB = "1 GB"
        private const val DISPLAY_2_GB = "2 GB"
        private const val DISPLAY_UNLIMITED = "Unlimited"

        private val BYTES_TO_DISPLAY_STRING_LIST = mutableListOf<Pair<Number, String>>(
            Pair(BYTES_100_MB, DISPLAY_100_MB),
            Pair(BYTES_250_MB, DISPLAY_250_MB),
            Pair(BYTES_500_MB, DISPLAY_500_MB),
            Pair(BYTES_1_GB, DISPLAY_1_GB),
            Pair(BYTES_2_GB, DISPLAY_2_GB),
            Pair(BYTES_UNLIMITED, DISPLAY_UNLIMITED)
        )

        @JvmStatic
        fun convertToIndex(storageLimitBytes: Number): Int {
            // Each entry becomes its position or -1, then the first value that is not -1 wins: 500
            // gives [-1,-1,2,-1,-1,-1], so 2. When nothing matches, the call throws
            // NoSuchElementException.
            val index = BYTES_TO_DISPLAY_STRING_LIST.mapIndexed { idx, pair ->
                when (pair.first) {
                    // Matching uses equals on Number, so a Long 500L never equals the Int 500
                    // stored here.
                    storageLimitBytes -> idx
                    else -> -1
                }
            }.first { it != -1 }

            return index
        }

        @JvmStatic
        fun convertIndexToBytes(index: Int): Number {
            return BYTES_TO_DISPLAY_STRING_LIST[index].first
        }

        @JvmStatic
        fun convertBytesToDisplayString(bytes: Number): String {
            // Throws NoSuchElementException when no entry's value equals bytes.
            return BYTES_TO_DISPLAY_STRING_LIST.first { it.first == bytes }.second
        }
    }
}
