/*
 * The selected arrow, null when none, and arrow counts keyed by name.
 */
package tech.evberio.skyblockapi.api.profile.quiver

data class QuiverData(
    val current: String? = null,
    val arrows: MutableMap<String, Int> = mutableMapOf(),
)
