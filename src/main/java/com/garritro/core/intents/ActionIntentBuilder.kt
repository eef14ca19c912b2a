/*
 * Builds an Intent addressed by an action string, then filled through the inherited chainable
 * setters.
 */
package com.garritro.core.intents

import android.content.Intent

class ActionIntentBuilder(action : String) : IntentBuilderBase()
{
    override val intent = Intent(action)
}
