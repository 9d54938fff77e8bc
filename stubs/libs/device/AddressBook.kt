// Stand-in for the device's address book (there are no contacts here): a contacts provider, put in
// place by a test or the start under ContactsContract.AUTHORITY, that answers the app's queries
// from the people a test or the start lists; answer(name) is what the contact picker hands back.
package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts

class AddressBook : ContentProvider() {
    override fun onCreate() = true

    /** A contact by its uri, or the phone numbers of the contact named in [selectionArgs]. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // Selection and sort order are ignored: the first selection argument is taken as the
        // contact id whatever the selection says, and id 2 gives the second person listed.
        val id = if (uri.pathSegments.firstOrNull() == "contacts") uri.lastPathSegment else selectionArgs?.firstOrNull()
        val cursor = MatrixCursor(projection ?: arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Phone.NUMBER))
        id?.toIntOrNull()?.let { people.getOrNull(it - 1) }?.let { (name, number) ->
            val values = mapOf(Contacts._ID to id, Contacts.DISPLAY_NAME to name, Phone.CONTACT_ID to id, Phone.NUMBER to number)
            cursor.addRow(cursor.columnNames.map { values[it] })
        }
        return cursor
    }

    /**
     * This stub gives no MIME type and refuses every write, while the device's contacts provider
     * reports types and stores inserts, updates and deletes.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** The address book: name to phone number. */
        val people = mutableListOf<Pair<String, String>>()

        /** The picker's answer when [name] is chosen, or null when no one has that name. */
        fun answer(name: String): Intent? = people.indexOfFirst { it.first == name }.takeIf { it >= 0 }
            ?.let { Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, it + 1L)) }
    }
}
