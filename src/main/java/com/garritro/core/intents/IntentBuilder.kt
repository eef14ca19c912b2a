/*
 * Builds an explicit Intent that targets the given component class through the holder's context,
 * then filled through the inherited chainable setters.
 */
package com.garritro.core.intents

import android.content.Context
import android.content.Intent
import com.garritro.core.IContextHolder

class IntentBuilder<A: Context>(contextHolder: IContextHolder, clazz: Class<A>) : IntentBuilderBase() {

    override val intent = Intent(contextHolder.context, clazz)
}
