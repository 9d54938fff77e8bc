/*
 * Reads a picked contact through the content resolver in two queries: first the contact row for
 * its id and name, then that contact's phone rows. It reports both only when a number is found.
 */
package contact

import android.app.Application
import android.net.Uri
import android.provider.ContactsContract

/** Reads a contact the user picked: its name and its first phone number. */
object UriCollector {
    fun collect(context: Application, uri: Uri, onResult: (name: String, number: String) -> Unit) {
        val resolver = context.contentResolver
        val id = resolver.query(uri, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            // Takes the contact id and display name from the first row. A missing or empty cursor
            // ends the call with no result.
            if (it.moveToFirst()) it.getString(0) to it.getString(1) else null
        } ?: return
        // Takes the first phone row the provider returns, since no sort order is given, and keeps
        // only its digits, so "+12 (34) 56" becomes "123456". A contact with no number never
        // reaches onResult, and a null name becomes empty.
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(id.first),
            null,
        )?.use { if (it.moveToFirst()) onResult(id.second ?: "", it.getString(0).filter { c -> c.isDigit() }) }
    }
}
