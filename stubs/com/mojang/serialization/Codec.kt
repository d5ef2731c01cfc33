// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization), which no registry here serves: a small codec
// library that writes and reads JSON through Gson, with only the members that this project calls.
package com.mojang.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.Optional

/** JSON is the only format, so this only names it. */
object JsonOps {
    val INSTANCE = this
}

/** A decode or encode: the value, or the message of what failed. */
class DataResult<R>(private val result: Result<R>) {
    fun getOrThrow(): R = result.getOrElse { throw IllegalStateException(it.message, it) }
}

class Codec<A>(internal val write: (A) -> JsonElement, internal val read: (JsonElement) -> A) {
    fun encodeStart(ops: JsonOps, value: A) = DataResult(runCatching { write(value) })

    fun parse(ops: JsonOps, input: JsonElement) = DataResult(runCatching { read(input) })

    fun <B> xmap(to: (A) -> B, from: (B) -> A) = Codec<B>({ write(from(it)) }, { to(read(it)) })

    fun listOf() = Codec<List<A>>({ JsonArray().apply { it.forEach { value -> add(write(value)) } } }, { it.asJsonArray.map(read) })

    fun fieldOf(name: String) = MapCodec<A>({ value, json -> json.add(name, write(value)) }, {
        read(it.get(name) ?: error("No key $name in $it"))
    })

    fun optionalFieldOf(name: String) = MapCodec<Optional<A>>({ value, json -> value.ifPresent { json.add(name, write(it)) } }, {
        Optional.ofNullable(it.get(name)).map(read)
    })

    companion object {
        private fun <A> primitive(kind: String, check: (JsonPrimitive) -> Boolean, read: (JsonPrimitive) -> A, write: (A) -> JsonElement) =
            Codec(write, { json -> (json as? JsonPrimitive)?.takeIf(check)?.let(read) ?: error("Not a $kind: $json") })

        private fun <A : Number> number(read: (JsonPrimitive) -> A) = primitive("number", JsonPrimitive::isNumber, read, ::JsonPrimitive)

        val STRING = primitive("string", JsonPrimitive::isString, JsonPrimitive::getAsString, ::JsonPrimitive)
        val BOOL = primitive("boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, ::JsonPrimitive)
        val BYTE = number(JsonPrimitive::getAsByte)
        val SHORT = number(JsonPrimitive::getAsShort)
        val INT = number(JsonPrimitive::getAsInt)
        val LONG = number(JsonPrimitive::getAsLong)
        val FLOAT = number(JsonPrimitive::getAsFloat)
        val DOUBLE = number(JsonPrimitive::getAsDouble)

        /** Builds the codec on first use, so codecs can name one another before they exist. */
        fun <A> lazyInitialized(supplier: () -> Codec<A>): Codec<A> {
            val codec by lazy(supplier)
            return Codec({ codec.write(it) }, { codec.read(it) })
        }

        /** A JSON object, each key written as a string. */
        fun <K, V> unboundedMap(keys: Codec<K>, values: Codec<V>) = Codec<Map<K, V>>(
            { map -> JsonObject().apply { map.forEach { (key, value) -> add(keys.write(key).asString, values.write(value)) } } },
            { json -> json.asJsonObject.entrySet().associate { (key, value) -> keys.read(JsonPrimitive(key)) to values.read(value) } },
        )
    }
}

/** One named field of a JSON object. */
class MapCodec<A>(internal val write: (A, JsonObject) -> Unit, internal val read: (JsonObject) -> A) {
    fun <O> forGetter(getter: (O) -> A) = com.mojang.serialization.codecs.RecordCodecBuilder(this, getter)
}
