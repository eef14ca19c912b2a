/*
 * Defines a billing logging tag built from the shared BWLOG prefix.
 */
package com.garritro.core

class LoggingTags {

    companion object {
        private const val BWLOG_PREFIX = "BWLOG"

        const val BILLING = "$BWLOG_PREFIX-BILLING"
    }
}
