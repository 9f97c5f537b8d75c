/*
 * Runs each save call of ReactionsRepository for one user in event1, then prints the itemId and
 * reaction of every document found for that user and event. It ends by parsing a sample post, with
 * nested reaction counts, through Gson and printing the result.
 */
package im.arena.realtimedata

import com.google.gson.Gson
import im.arena.realtimedata.model.Posts
import im.arena.realtimedata.repository.ReactionsRepository

fun main() {
    val repository = ReactionsRepository()
    // Rethrows any reported error, so a failed call stops the run.
    val failure = { error: Throwable -> throw error }
    repository.saveThumbsUp("publisher", "message", "post1", "event1", "user1", {}, failure)
    repository.saveThumbsDown("publisher", "message", "post1", "event1", "user1", {}, failure)
    repository.saveClap("publisher", "message", "post1", "event1", "user1", {}, failure)
    repository.savePoll(1, "publisher", "message", "post1", "event1", "user1", {}, failure)
    // Lists what the four saves above stored for event1 and user1.
    repository.findReactions("event1", "user1", { found ->
        found.forEach { println("${it.getString("itemId")}: ${it.getString("reaction")}") }
    }, failure)

    val json = """{"key":"post1","event":"event1","createdAt":1700000000000,"reactions":{"thumbs_up":3,"clap":5}}"""
    println(Gson().fromJson(json, Posts::class.java))
}
