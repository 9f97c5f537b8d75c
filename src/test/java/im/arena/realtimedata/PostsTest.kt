/*
 * Checks that Gson maps a JSON post with nested reaction counts onto Posts and skips the extra
 * unknown field.
 */
package im.arena.realtimedata

import com.google.gson.Gson
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.model.Reactions
import org.junit.Assert.assertEquals
import org.junit.Test

class PostsTest {

    @Test
    fun readsAPostAndItsReactionCountsFromJson() {
        // Gson ignores the unknown key because Posts has no matching field.
        val json = """{"key":"post1","createdAt":1700000000000,"reactions":{"thumbs_up":3,"thumbs_down":1,"clap":5},"unknown":1}"""
        assertEquals(
            Posts(key = "post1", createdAt = 1700000000000, reactions = Reactions(3, 1, 5)),
            Gson().fromJson(json, Posts::class.java)
        )
    }
}
