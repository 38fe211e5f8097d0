/*
 * Extensions for an EditText's keyboard: an editor-action hook, and showing or hiding the soft
 * keyboard.
 */
package com.lanrotro.basicmodule.ktx

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Runs [block] with the typed text when the keyboard's [actionId] action (e.g. search) is pressed. */
fun EditText.addEditorActionListener(actionId: Int, block: (String) -> Unit) {
    // Other actions return false and are left to the default handling; the matching one is
    // consumed.
    setOnEditorActionListener { _, id, _ ->
        if (id != actionId) return@setOnEditorActionListener false
        block(text.toString())
        true
    }
}

fun EditText.showKeyBoard() {
    // Focus comes first, because the input method only shows for the focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
