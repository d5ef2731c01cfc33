/*
 * Maps each player's UUID to their cached name and caching time.
 */
package tech.evberio.skyblockapi.api.data

import java.util.UUID

data class PlayerCacheData(val players: MutableMap<UUID, CachedPlayer> = mutableMapOf())
