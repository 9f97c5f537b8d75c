package im.arena.realtimedata

import com.google.firebase.firestore.DocumentSnapshot
import im.arena.realtimedata.repository.ReactionsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReactionsRepositoryTest {
    private val repository = ReactionsRepository()
    /**
     * Rethrows any reported error so a failed call fails the test.
     */
    private val failure = { error: Throwable -> throw error }

    private fun find(eventId: String?, userId: String?): List<DocumentSnapshot> {
        var found: List<DocumentSnapshot>? = null
        repository.findReactions(eventId, userId, { found = it }, failure)
        // The !! throws if the success callback did not run before returning.
        return found!!
    }

    @Test
    fun savesEachKindOfReactionAndFindsIt() {
        var saved = 0
        val before = System.currentTimeMillis()
        repository.saveThumbsUp("publisher", "message", "item", "event1", "user", { saved++ }, failure)
        repository.saveThumbsDown("publisher", "message", "item", "event1", "user", { saved++ }, failure)
        repository.saveClap("publisher", "message", "item", "event1", "user", { saved++ }, failure)
        repository.savePoll(2, "publisher", "message", "item", "event1", "user", { saved++ }, failure)
        // Each of the four success callbacks must have run synchronously for this count to reach
        // 4.
        assertEquals(4, saved)

        val found = find("event1", "user")
        val reactions = found.map { it.getString("reaction")!! }.sorted()
        // After sorting, the clap entry "clap/<millis>" comes first, because "c" sorts before "p"
        // and "t". drop(1) leaves poll/2, thumbs_down and thumbs_up.
        assertEquals(listOf("poll/2", "thumbs_down", "thumbs_up"), reactions.drop(1))
        // The clap reaction's suffix is a time in milliseconds, so it must lie between the time
        // taken before saving and now.
        assertTrue(reactions[0].removePrefix("clap/").toLong() in before..System.currentTimeMillis())
        // Every saved document must carry the same identifying fields, with itemType fixed at
        // "post".
        for (document in found) {
            assertEquals(
                listOf("post", "publisher", "message", "item", "event1", "user"),
                listOf("itemType", "publisherId", "messageId", "itemId", "eventId", "userId").map { document.getString(it) }
            )
        }
    }

    @Test
    fun findsOnlyTheUsersReactionsInTheEvent() {
        repository.saveThumbsUp("publisher", "message", "item", "event2", "user", {}, failure)
        repository.saveThumbsUp("publisher", "message", "item", "event2", "other", {}, failure)
        repository.saveThumbsUp("publisher", "message", "item", "event3", "user", {}, failure)
        // Only one save matches both event2 and user; event3 and "other" are excluded.
        assertEquals(1, find("event2", "user").size)
        assertTrue(find("event2", null).isEmpty())
        assertTrue(find(null, "user").isEmpty())
    }
}
