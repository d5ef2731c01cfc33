/*
 * Normal ender chests and backpacks, plus a separate instance list for the rift.
 */
package tech.evberio.skyblockapi.api.profile.storage

data class StorageData(
    val normal: PlayerStorageData = PlayerStorageData(),
    val rift: MutableList<PlayerStorageInstance> = mutableListOf(),
)
