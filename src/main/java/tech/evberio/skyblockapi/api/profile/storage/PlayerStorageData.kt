/*
 * Ender chest and backpack contents, each a list of indexed storage instances.
 */
package tech.evberio.skyblockapi.api.profile.storage

data class PlayerStorageData(
    val enderchests: MutableList<PlayerStorageInstance> = mutableListOf(),
    val backpacks: MutableList<PlayerStorageInstance> = mutableListOf(),
)
