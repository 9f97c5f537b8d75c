/*
 * Holds one post record as read from Firestore documents or Gson JSON, with stored keys fixed by
 * @SerializedName and unknown document fields skipped. Every constructor parameter has a default,
 * so Kotlin emits the no-argument constructor Firestore needs, and absent fields keep null, false
 * or 0.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName

@IgnoreExtraProperties
@Keep
data class Posts(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("arenaPost")
    val arenaPost: Boolean = false,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("owner")
    val owner: String? = null,
    @SerializedName("action")
    val action: Action? = null,
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("editorName")
    val editorName: Boolean = false,
    @SerializedName("assetIds")
    val assetIds: List<String>? = null,
    @SerializedName("publisherId")
    val publisherId: String? = null,
    @SerializedName("poll")
    val poll: Poll? = null,
    @SerializedName("pendingAssets")
    val pendingAssets: Boolean = false,
    @SerializedName("device")
    val device: String? = null,
    @SerializedName("card")
    val card: Card? = null,
    @SerializedName("reactions")
    val reactions: Reactions? = null,
    @SerializedName("postToSocialAccounts")
    val postToSocialAccounts: PostToSocialAccounts? = null,
    @SerializedName("summary")
    val summary: Boolean = false,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("sender")
    val sender: Sender? = null,
    var indexVote: Int? = null,
    var thumbsUpVoted: Boolean = false,
    var thumbsDownVoted: Boolean = false
)
