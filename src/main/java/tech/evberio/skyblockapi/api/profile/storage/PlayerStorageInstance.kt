/*
 * One storage's index, default 0, and its items in order.
 */
package tech.evberio.skyblockapi.api.profile.storage

import net.minecraft.class_1799

data class PlayerStorageInstance(
    val index: Int = 0,
    val items: MutableList<class_1799> = mutableListOf(),
)
