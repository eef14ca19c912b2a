package com.garritro.core

import com.garritro.core.webIntents.WebIntentRepository

/**
 * Opens a social network profile in the browser (or the network's app, when it handles the link).
 */
object SocialIntentBuilder {
    @JvmStatic
    fun startTwitterIntent(contextHolder: IContextHolder, handle: String) {
        WebIntentRepository.getInstance().openLink(contextHolder, "https://twitter.com/$handle")
    }

    @JvmStatic
    fun startFacebookIntent(contextHolder: IContextHolder, handle: String) {
        WebIntentRepository.getInstance().openLink(contextHolder, "https://www.facebook.com/$handle")
    }
}
