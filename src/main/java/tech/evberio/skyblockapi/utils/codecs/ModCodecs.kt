/*
 * Holds shared codecs; the Instant one goes through Long, so encoding drops any sub-millisecond
 * part of the instant.
 */
package tech.evberio.skyblockapi.utils.codecs

import com.mojang.serialization.Codec
import kotlinx.datetime.Instant

object ModCodecs {
    /** An instant as epoch milliseconds. */
    val INSTANT: Codec<Instant> = Codec.LONG.xmap(Instant::fromEpochMilliseconds, Instant::toEpochMilliseconds)
}
