/*
 * Declares an empty Message model, annotated to keep it and ignore extra properties.
 */
package im.arena.realtimedata.model

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
class Message
