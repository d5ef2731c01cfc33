/*
 * Holds the item in each equipment slot, with normal and rift slots kept apart.
 */
package tech.evberio.skyblockapi.api.profile.equipment

import net.minecraft.class_1799

data class EquipmentData(
    val slots: MutableMap<EquipmentSlot, class_1799> = mutableMapOf(),
    val riftSlots: MutableMap<EquipmentSlot, class_1799> = mutableMapOf(),
)
