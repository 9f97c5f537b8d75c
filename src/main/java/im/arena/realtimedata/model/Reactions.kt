/*
 * Holds per-reaction counts, each 0 when its field is missing.
 */
package im.arena.realtimedata.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@IgnoreExtraProperties
@Keep
data class Reactions(
    @SerializedName("thumbs_up")
    var thumbs_up: Int = 0,
    @SerializedName("thumbs_down")
    var thumbs_down: Int = 0,
    @SerializedName("clap")
    var clap: Int = 0
) : Parcelable
