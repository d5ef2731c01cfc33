/*
 * Tests KCodec.getCodec against JSON literals: built-in types must get the existing codec object,
 * enums go by constant name, classes without a codec are refused, and each data class must decode
 * and, through roundTrip, encode back to an equal JSON tree. Every helper ends in getOrThrow, so
 * any codec failure reaches a test as IllegalStateException.
 */
package tech.evberio.skyblockapi.generated

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.mojang.authlib.GameProfile
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import java.util.UUID
import kotlinx.datetime.Instant
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_5699
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import tech.evberio.skyblockapi.api.data.CachedPlayer
import tech.evberio.skyblockapi.api.data.PlayerCacheData
import tech.evberio.skyblockapi.api.profile.community.CommunityCenterData
import tech.evberio.skyblockapi.api.profile.community.FameRank
import tech.evberio.skyblockapi.api.profile.equipment.EquipmentData
import tech.evberio.skyblockapi.api.profile.equipment.EquipmentSlot
import tech.evberio.skyblockapi.api.profile.profile.ProfileData
import tech.evberio.skyblockapi.api.profile.profile.ProfileType
import tech.evberio.skyblockapi.api.profile.quiver.QuiverData
import tech.evberio.skyblockapi.api.profile.storage.PlayerStorageInstance
import tech.evberio.skyblockapi.api.profile.storage.StorageData

class KCodecTest {
    /**
     * Gson parses the string first, so malformed JSON throws from Gson before the codec runs.
     */
    private inline fun <reified T : Any> read(json: String): T =
        KCodec.getCodec<T>().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow()

    private inline fun <reified T : Any> write(value: T): JsonElement = KCodec.getCodec<T>().encodeStart(JsonOps.INSTANCE, value).getOrThrow()

    /** Reads the JSON and checks that the codec writes the same JSON back. */
    private inline fun <reified T : Any> roundTrip(json: String): T = read<T>(json).also { assertEquals(JsonParser.parseString(json), write(it)) }

    private val alice = "00000000-0000-0000-0000-00000000000a"
    private val bob = "00000000-0000-0000-0000-00000000000b"

    @Test
    fun builtInTypes() {
        // assertSame rather than assertEquals: KCodec must hand back the existing codec object for
        // these types, not build an equal copy.
        assertSame(Codec.INT, KCodec.getCodec<Int>())
        assertSame(class_2960.field_25139, KCodec.getCodec<class_2960>())
        assertSame(class_5699.field_40726, KCodec.getCodec<GameProfile>())
        assertEquals(UUID.fromString(alice), roundTrip<UUID>("\"$alice\""))
        // 1700000000000 reads as that many epoch milliseconds and writes back as the same JSON
        // number.
        assertEquals(Instant.fromEpochMilliseconds(1700000000000), roundTrip<Instant>("1700000000000"))
        assertEquals(FameRank.SENATOR, roundTrip<FameRank>("\"SENATOR\""))
    }

    @Test
    fun enumsByName() {
        // An enum writes as a bare JSON string, not an object.
        assertEquals(JsonPrimitive("CLOAK"), write(EquipmentSlot.CLOAK))
        assertEquals(ProfileType.BINGO, read<ProfileType>("\"BINGO\""))
        // SOLO is no ProfileType constant, so decoding fails with IllegalStateException.
        assertThrows<IllegalStateException> { read<ProfileType>("\"SOLO\"") }
    }

    @Test
    fun unknownClassIsRefused() {
        assertThrows<IllegalArgumentException> { KCodec.getCodec(Thread::class.java) }
        // javaPrimitiveType gives the primitive int class, which is refused even though Int gets a
        // codec in builtInTypes.
        assertThrows<IllegalArgumentException> { KCodec.getCodec(Int::class.javaPrimitiveType!!) }
    }

    @Test
    fun playerCache() {
        // Player map keys are UUID strings; each value is an object with name and time.
        val data = roundTrip<PlayerCacheData>("""{"players":{"$alice":{"name":"Alice","time":5},"$bob":{"name":"Bob","time":7}}}""")
        // Looking up by a parsed UUID checks that keys decode to UUID, not String.
        assertEquals(CachedPlayer("Bob", 7), data.players[UUID.fromString(bob)])
        val before = System.currentTimeMillis()
        // With time missing, CachedPlayer's default, the current clock, applies, so it is at least
        // before.
        assertTrue(read<PlayerCacheData>("""{"players":{"$alice":{"name":"Alice"}}}""").players.values.single().time >= before)
        val error = assertThrows<IllegalStateException> { read<PlayerCacheData>("""{"players":{"$alice":{"time":5}}}""") }
        // name has no default, so leaving it out fails, and the message names the missing key.
        assertTrue("No key name" in error.message!!)
    }

    @Test
    fun communityCenter() {
        // An empty object yields every default: NEW_PLAYER and an empty map.
        assertEquals(CommunityCenterData(), read<CommunityCenterData>("{}"))
        val data = roundTrip<CommunityCenterData>("""{"rank":"PATRON","bitsAvailable":{"Alice":10,"Bob":20}}""")
        // JSON 10 and 20 decode into the Long map, hence 10L and 20L in the expected value.
        assertEquals(CommunityCenterData(FameRank.PATRON, mutableMapOf("Alice" to 10L, "Bob" to 20L)), data)
    }

    @Test
    fun equipment() {
        // Slot keys are EquipmentSlot names; item values are JSON strings read by the class_1799
        // codec.
        val data = roundTrip<EquipmentData>("""{"slots":{"NECKLACE":"lotus","CLOAK":"cape"},"riftSlots":{"GLOVES":"gauntlet"}}""")
        assertEquals(class_1799("cape"), data.slots[EquipmentSlot.CLOAK])
        assertEquals(class_1799("gauntlet"), data.riftSlots[EquipmentSlot.GLOVES])
    }

    @Test
    fun profile() {
        val data = roundTrip<ProfileData>("""{"profileType":{"Apple":"IRONMAN","Kiwi":"NORMAL"},"sbLevel":{"Apple":120,"Kiwi":3},"coop":{"Apple":true,"Kiwi":false}}""")
        assertEquals(ProfileData(mutableMapOf("Apple" to ProfileType.IRONMAN, "Kiwi" to ProfileType.NORMAL), mutableMapOf("Apple" to 120, "Kiwi" to 3), mutableMapOf("Apple" to true, "Kiwi" to false)), data)
    }

    @Test
    fun quiver() {
        assertEquals(QuiverData("FLINT", mutableMapOf("FLINT" to 64, "ARROW" to 2)), roundTrip<QuiverData>("""{"current":"FLINT","arrows":{"FLINT":64,"ARROW":2}}"""))
        // A missing current decodes to null, and the round trip shows null is written by leaving
        // the key out.
        assertNull(roundTrip<QuiverData>("""{"arrows":{"ARROW":2}}""").current)
    }

    @Test
    fun storage() {
        // Three levels: StorageData, then PlayerStorageData's two lists, then each instance's item
        // list.
        val data = roundTrip<StorageData>(
            """{"normal":{"enderchests":[{"index":0,"items":["stone","dirt"]}],"backpacks":[{"index":4,"items":["apple"]}]},"rift":[{"index":1,"items":[]}]}""",
        )
        assertEquals(PlayerStorageInstance(0, mutableListOf(class_1799("stone"), class_1799("dirt"))), data.normal.enderchests.single())
        assertEquals(4, data.normal.backpacks.single().index)
        // An empty items array equals PlayerStorageInstance(1) with its default items, and is
        // written back as an empty array.
        assertEquals(PlayerStorageInstance(1), data.rift.single())
    }
}
