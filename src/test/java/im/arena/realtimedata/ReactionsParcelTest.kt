/*
 * Round-trips a Reactions value through an Android Parcel and checks that the read copy equals the
 * original.
 */
package im.arena.realtimedata

import android.os.Parcel
import im.arena.realtimedata.model.Reactions
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies a working Parcel on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionsParcelTest {

    @Test
    fun reactionsComeBackFromAParcel() {
        val reactions = Reactions(thumbs_up = 3, thumbs_down = 1, clap = 5)
        val parcel = Parcel.obtain()
        reactions.writeToParcel(parcel, 0)
        // Rewinds to the start, so reading begins where writing began and not after the written
        // data.
        parcel.setDataPosition(0)
        assertEquals(reactions, parcelableCreator<Reactions>().createFromParcel(parcel))
    }
}
