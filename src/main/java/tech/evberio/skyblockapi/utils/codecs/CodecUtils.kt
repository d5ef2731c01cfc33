package tech.evberio.skyblockapi.utils.codecs

import com.mojang.serialization.Codec

/** Codecs of the mutable maps and lists that the data classes hold. */
object CodecUtils {
    fun <K, V> map(keys: Codec<K>, values: Codec<V>): Codec<MutableMap<K, V>> =
        Codec.unboundedMap(keys, values).xmap({ it.toMutableMap() }, { it })

    fun <T> list(codec: Codec<T>): Codec<MutableList<T>> = codec.listOf().xmap({ it.toMutableList() }, { it })
}
