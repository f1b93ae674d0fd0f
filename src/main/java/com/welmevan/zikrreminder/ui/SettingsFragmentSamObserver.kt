/*
 * Adapts a plain Kotlin function into a lifecycle Observer that passes each changed value to that
 * function.
 */
package com.welmevan.zikrreminder.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SettingsFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a new wrapper around that
     * function matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
