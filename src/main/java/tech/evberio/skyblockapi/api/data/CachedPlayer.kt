package tech.evberio.skyblockapi.api.data

/** A player's name, and when it was cached in epoch milliseconds. */
data class CachedPlayer(val name: String, val time: Long = System.currentTimeMillis())
