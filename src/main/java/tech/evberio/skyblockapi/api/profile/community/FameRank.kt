/*
 * Lists the fame ranks and gives them a codec keyed by constant name, so renaming a constant
 * breaks reading stored JSON while reordering does not.
 */
package tech.evberio.skyblockapi.api.profile.community

import com.mojang.serialization.Codec
import tech.evberio.skyblockapi.utils.codecs.EnumCodec

/** The Community Center's fame ranks, lowest first. */
enum class FameRank {
    NEW_PLAYER,
    SETTLER,
    CITIZEN,
    CONTRIBUTOR,
    PHILANTHROPIST,
    PATRON,
    FAMOUS_PLAYER,
    ATTACHE,
    AMBASSADOR,
    STATESPERSON,
    SENATOR,
    DIGNITARY,
    COUNCILOR,
    MINISTER,
    PREMIER,
    CHANCELLOR,
    SUPREME,
    ;

    companion object {
        val CODEC: Codec<FameRank> = EnumCodec.forKCodec(entries.toTypedArray())
    }
}
