package tech.evberio.skyblockapi.utils.codecs

import com.mojang.serialization.Codec

object EnumCodec {
    /** Writes each of the enum's constants as its name, and reads it back; an unknown name is an error. */
    fun <T : Any> forKCodec(values: Array<out T>): Codec<T> {
        val byName = values.associateBy { (it as Enum<*>).name }
        return Codec.STRING.xmap({ byName[it] ?: error("Unknown name: $it") }, { (it as Enum<*>).name })
    }
}
