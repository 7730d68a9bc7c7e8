// Stand-in of Anko (org.jetbrains.anko): intents to start activities, and alert dialogs.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

/**
 * Takes no extras, unlike Anko's intentFor, which also puts vararg key-value pairs into the
 * intent.
 */
inline fun <reified T : Any> Context.intentFor() = Intent(this, T::class.java)

inline fun <reified T : Any> Context.startActivity() = startActivity(intentFor<T>())

fun Context.alert(message: CharSequence, init: AlertBuilder.() -> Unit) = AlertBuilder(this, message).apply(init)

class AlertBuilder(context: Context, message: CharSequence) {
    private val builder = AlertDialog.Builder(context).setMessage(message)

    fun positiveButton(text: CharSequence, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(text: CharSequence, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}
