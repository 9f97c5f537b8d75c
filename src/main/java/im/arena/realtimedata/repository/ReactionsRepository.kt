/*
 * Writes and reads user reactions to posts in the Firestore "reactions" collection. Each save
 * method builds a map of the same seven fields, with a different reaction value, writes it to a
 * new auto-ID document and reports the outcome through the success or failure callback. The read
 * method filters that collection by user and event. No state is shared between calls; every method
 * asks FirebaseFirestore.getInstance() for the database itself.
 */
package im.arena.realtimedata.repository

import androidx.annotation.Keep
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
class ReactionsRepository {

    companion object {
        const val TABLE = "reactions"
        const val POST = "post"
        /**
         * Formatted with the chosen option index, for example index 2 gives "poll/2".
         */
        const val POLL_VOTE = "poll/%d"
        const val THUMBS_UP = "thumbs_up"
        const val THUMBS_DOWN = "thumbs_down"
        /**
         * Formatted with the current epoch milliseconds, for example 1700 gives "clap/1700", so
         * each clap stores its own reaction value.
         */
        const val CLAP = "clap/%d"
        const val REACTION = "reaction"
        const val ITEM_TYPE = "itemType"
        const val PUBLISHER_ID = "publisherId"
        const val MESSAGE_ID = "messageId"
        const val ITEM_ID = "itemId"
        const val USER_ID = "userId"
        const val EVENT_ID = "eventId"
    }

    fun saveThumbsUp(
        publisherId: String,
        messageId: String,
        itemId: String,
        eventId: String,
        userId: String,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ) = FirebaseFirestore.getInstance()
        .collection(TABLE)
        .document()
        .set(
            HashMap<String, Any?>().apply {
                put(REACTION, THUMBS_UP)
                put(ITEM_TYPE, POST)
                put(PUBLISHER_ID, publisherId)
                put(MESSAGE_ID, messageId)
                put(ITEM_ID, itemId)
                put(USER_ID, userId)
                put(EVENT_ID, eventId)
            }, SetOptions.merge()
        )
        .addOnSuccessListener {
            success.invoke()
        }
        .addOnFailureListener {
            failure.invoke(it)
        }

    /**
     * Same write as saveThumbsUp, except the reaction value is THUMBS_DOWN.
     */
    fun saveThumbsDown(
        publisherId: String,
        messageId: String,
        itemId: String,
        eventId: String,
        userId: String,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ) = FirebaseFirestore.getInstance()
        .collection(TABLE)
        .document()
        .set(
            HashMap<String, Any?>().apply {
                put(REACTION, THUMBS_DOWN)
                put(ITEM_TYPE, POST)
                put(PUBLISHER_ID, publisherId)
                put(MESSAGE_ID, messageId)
                put(ITEM_ID, itemId)
                put(USER_ID, userId)
                put(EVENT_ID, eventId)
            }, SetOptions.merge()
        )
        .addOnSuccessListener {
            success.invoke()
        }
        .addOnFailureListener {
            failure.invoke(it)
        }

    fun saveClap(
        publisherId: String,
        messageId: String,
        itemId: String,
        eventId: String,
        userId: String,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ) = FirebaseFirestore.getInstance()
        .collection(TABLE)
        .document()
        .set(
            HashMap<String, Any?>().apply {
                // The time is read when the map is built, before the write is sent.
                put(REACTION, CLAP.format(System.currentTimeMillis()))
                put(ITEM_TYPE, POST)
                put(PUBLISHER_ID, publisherId)
                put(MESSAGE_ID, messageId)
                put(ITEM_ID, itemId)
                put(USER_ID, userId)
                put(EVENT_ID, eventId)
            }, SetOptions.merge()
        )
        .addOnSuccessListener {
            success.invoke()
        }
        .addOnFailureListener {
            failure.invoke(it)
        }

    fun savePoll(
        indexVote: Int,
        publisherId: String,
        messageId: String,
        itemId: String,
        eventId: String,
        userId: String,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ) = FirebaseFirestore.getInstance()
        .collection(TABLE)
        .document()
        .set(
            HashMap<String, Any?>().apply {
                // Stores the formatted vote as the reaction, so the chosen option can be read back
                // from the value after "poll/".
                put(REACTION, POLL_VOTE.format(indexVote))
                put(ITEM_TYPE, POST)
                put(PUBLISHER_ID, publisherId)
                put(MESSAGE_ID, messageId)
                put(ITEM_ID, itemId)
                put(USER_ID, userId)
                put(EVENT_ID, eventId)
            }, SetOptions.merge()
        )
        .addOnSuccessListener {
            success.invoke()
        }
        .addOnFailureListener {
            failure.invoke(it)
        }

    /**
     * Both equality filters must match. A null argument is passed to whereEqualTo as is and is not
     * dropped from the query. On success the callback receives the matching snapshots, which may
     * be an empty list.
     */
    fun findReactions(
        eventId: String?,
        userId: String?,
        success: (List<DocumentSnapshot>) -> Unit,
        failure: (Throwable) -> Unit
    ) = FirebaseFirestore.getInstance()
        .collection(TABLE)
        .whereEqualTo(USER_ID, userId)
        .whereEqualTo(EVENT_ID, eventId)
        .get()
        .addOnSuccessListener {
            // documents is the list of DocumentSnapshots in the QuerySnapshot.
            success.invoke(it.documents)
        }
        .addOnFailureListener {
            failure.invoke(it)
        }
}
