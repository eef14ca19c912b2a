package com.garritro.offlinediary.autoLink

/**
 * Which links in an entry's text are made clickable: all web addresses, only those that start
 * with a URL prefix (http://, https://, www.), or none.
 */
enum class AutoLinkType {
    Always, UrlPrefix, Never
}
