/*
 * The four equipment slots, written in JSON under their constant names.
 */
package tech.evberio.skyblockapi.api.profile.equipment

enum class EquipmentSlot {
    NECKLACE,
    CLOAK,
    BELT,
    GLOVES,
}
