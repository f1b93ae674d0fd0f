/*
 * Declares an empty internal class that has no members or behavior.
 */
package com.welmevan.zikrreminder.ui

internal class PrimaryFragmentExternalSyntheticApiModelOutline0 {
}
