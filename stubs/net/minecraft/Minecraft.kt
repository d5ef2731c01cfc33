// Stand-in for Minecraft, the host game, which no registry here serves and which is not rebuilt: the types that
// KCodec names, under their intermediary names, each holding its text, with only the codec fields that KCodec reads.
package net.minecraft

import com.mojang.authlib.GameProfile
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.UUID
import org.joml.Vector3f
import org.joml.Vector4f

private fun <T> text(make: (String) -> T, text: (T) -> String) = Codec.STRING.xmap(make, text)

data class class_2960(val text: String) { companion object { val field_25139 = text(::class_2960, class_2960::text) } }
data class class_4550(val text: String) { companion object { val field_45723 = text(::class_4550, class_4550::text) } }
/**
 * Here a block position is read from and written as one JSON string, unlike Minecraft's BlockPos
 * codec, which uses an array of three ints.
 */
data class class_2338(val text: String) { companion object { val field_25064 = text(::class_2338, class_2338::text) } }
data class class_4208(val text: String) { companion object { val field_25066 = text(::class_4208, class_4208::text) } }
data class class_2382(val text: String) { companion object { val field_25123 = text(::class_2382, class_2382::text) } }
data class class_7085(val text: String) { companion object { val field_37293 = text(::class_7085, class_7085::text) } }
data class class_3902(val text: String) { companion object { val field_51563 = text(::class_3902, class_3902::text) } }
data class class_6007(val text: String) { companion object { val field_29927 = text(::class_6007, class_6007::text) } }
data class class_5863(val text: String) { companion object { val field_29007 = text(::class_5863, class_5863::text) } }
data class class_6017(val text: String) { companion object { val field_29946 = text(::class_6017, class_6017::text) } }
/**
 * Here an item stack is read from and written as one JSON string, unlike Minecraft's ItemStack
 * codec, which uses an object with the item id and count.
 */
data class class_1799(val text: String) { companion object { val field_49266 = text(::class_1799, class_1799::text) } }
data class class_2487(val text: String)
data class class_1792(val text: String)

object class_2522 { val field_51469 = text(::class_2487, class_2487::text) }

object class_4844 { val field_41525 = text(UUID::fromString, UUID::toString) }

object class_5699 {
    val field_40723: Codec<Vector3f> = Codec.FLOAT.listOf().xmap({ Vector3f(it[0], it[1], it[2]) }, { listOf(it.x, it.y, it.z) })
    val field_51364: Codec<Vector4f> = Codec.FLOAT.listOf().xmap({ Vector4f(it[0], it[1], it[2], it[3]) }, { listOf(it.x, it.y, it.z, it.w) })
    val field_40726: Codec<GameProfile> = RecordCodecBuilder.create { instance ->
        instance.group(
            class_4844.field_41525.fieldOf("id").forGetter { it.id },
            Codec.STRING.fieldOf("name").forGetter { it.name },
        ).apply(instance, ::GameProfile)
    }
}

/** A registry of values, handing out its codec. */
class Registry<T>(private val codec: Codec<T>) { fun method_39673() = codec }

object class_7923 { val field_41178 = Registry(text(::class_1792, class_1792::text)) }
