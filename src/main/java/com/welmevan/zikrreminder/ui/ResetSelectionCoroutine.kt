package com.welmevan.zikrreminder.ui

// runs when the app starts or the user returns from settings
internal suspend fun PrimaryFragment.resetSelectionCoroutine() {
    // Cleared first so later selection changes skip this reset.
    isReturningFromSettings = false
    binding.autoCompleteTextView
        .setText(selectedZikrName)
    setupCompleteTextViewArrayAdapter()
}
