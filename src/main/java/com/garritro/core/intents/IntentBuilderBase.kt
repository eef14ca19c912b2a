/*
 * Wraps an Intent supplied by a subclass and offers chainable setters that write flags, extras and
 * data into it. Each setter changes that same Intent and returns this builder, so calls can be
 * strung together and the finished Intent read from intent at the end.
 */
package com.garritro.core.intents

import android.content.Intent
import android.net.Uri
import java.io.Serializable

abstract class IntentBuilderBase
{
    // Every setter writes into this value, so a subclass must hold one stored Intent; a getter
    // that built a new Intent on each read would lose earlier changes.
    abstract val intent : Intent

    fun addFlags(flags: Int): IntentBuilderBase {
        intent.addFlags(flags)
        return this
    }

    fun putExtra(name: String, value: Boolean): IntentBuilderBase {
        intent.putExtra(name, value)
        return this
    }

    fun putExtra(name: String, value: String?): IntentBuilderBase {
        intent.putExtra(name, value)
        return this
    }

    // A null list adds nothing. A non-null list is copied into a new ArrayList and stored as a
    // Serializable extra, so later changes to the caller's list do not reach the Intent.
    fun putStringListExtra(name: String, value: List<String>?): IntentBuilderBase {
        if (value != null) {
            intent.putExtra(name, ArrayList(value))
        }
        return this
    }

    // Calls putStringListExtra only when condition is true; otherwise the Intent is left
    // unchanged.
    fun conditionalPutStringListExtra(condition: Boolean, name: String, value: List<String>?): IntentBuilderBase {
        return if (condition) {
            putStringListExtra(name, value)
        } else this
    }

    // Follows the same skip-null and copy rule as putStringListExtra, for integer lists.
    fun putIntListExtra(name: String, value: List<Int>?): IntentBuilderBase {
        if (value != null) {
            intent.putExtra(name, ArrayList(value))
        }
        return this
    }

    fun putExtra(name: String, value: Serializable?): IntentBuilderBase {
        intent.putExtra(name, value)
        return this
    }

    fun putExtra(name: String, value: Uri?): IntentBuilderBase {
        intent.putExtra(name, value)
        return this
    }

    // Unlike putIntListExtra, this passes the value straight to the Intent, including null.
    fun putIntegerArrayListExtra(name: String, value: ArrayList<Int>?): IntentBuilderBase {
        intent.putIntegerArrayListExtra(name, value)
        return this
    }


    fun setData(data: Uri): IntentBuilderBase {
        intent.data = data
        return this
    }
}
