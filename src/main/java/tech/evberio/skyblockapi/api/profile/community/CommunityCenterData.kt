/*
 * Holds a fame rank, defaulting to NEW_PLAYER, and Long bit counts keyed by string.
 */
package tech.evberio.skyblockapi.api.profile.community

data class CommunityCenterData(
    val rank: FameRank = FameRank.NEW_PLAYER,
    val bitsAvailable: MutableMap<String, Long> = mutableMapOf(),
)
