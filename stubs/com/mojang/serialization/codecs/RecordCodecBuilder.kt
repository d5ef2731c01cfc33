// Stand-in for DataFixerUpper's RecordCodecBuilder, which no registry here serves: a record codec over one to three
// fields, written and read as one JSON object.
package com.mojang.serialization.codecs

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

/** A field of the record O, with the getter that encoding reads it through. */
class RecordCodecBuilder<O, A>(private val field: MapCodec<A>, private val getter: (O) -> A) {
    private fun write(record: O, json: JsonObject) = field.write(getter(record), json)

    private fun read(json: JsonObject) = field.read(json)

    class Instance<O> {
        fun <A> group(a: RecordCodecBuilder<O, A>) = P1(a)
        fun <A, B> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>) = P2(a, b)
        fun <A, B, C> group(a: RecordCodecBuilder<O, A>, b: RecordCodecBuilder<O, B>, c: RecordCodecBuilder<O, C>) = P3(a, b, c)
    }

    class P1<O, A>(private val a: RecordCodecBuilder<O, A>) {
        fun apply(instance: Instance<O>, f: (A) -> O) = record(a) { f(a.read(it)) }
    }

    class P2<O, A, B>(private val a: RecordCodecBuilder<O, A>, private val b: RecordCodecBuilder<O, B>) {
        fun apply(instance: Instance<O>, f: (A, B) -> O) = record(a, b) { f(a.read(it), b.read(it)) }
    }

    class P3<O, A, B, C>(private val a: RecordCodecBuilder<O, A>, private val b: RecordCodecBuilder<O, B>, private val c: RecordCodecBuilder<O, C>) {
        fun apply(instance: Instance<O>, f: (A, B, C) -> O) = record(a, b, c) { f(a.read(it), b.read(it), c.read(it)) }
    }

    companion object {
        fun <O> create(builder: (Instance<O>) -> Codec<O>) = builder(Instance())

        private fun <O> record(vararg fields: RecordCodecBuilder<O, *>, read: (JsonObject) -> O) =
            Codec({ record -> JsonObject().apply { fields.forEach { it.write(record, this) } } }, { read(it.asJsonObject) })
    }
}
