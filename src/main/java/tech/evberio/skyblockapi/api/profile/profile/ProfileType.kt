/*
 * Profile kinds, read from JSON by constant name; unknown names fail.
 */
package tech.evberio.skyblockapi.api.profile.profile

enum class ProfileType {
    NORMAL,
    IRONMAN,
    STRANDED,
    BINGO,
}
