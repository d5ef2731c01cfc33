// The start: the rest of the mod, which calls KCodec, is not in this project, so this does the caller's part.
// Give a class name as the argument and its JSON on standard input: prints the decoded value, then the JSON that
// the same codec writes for it.
import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import kotlin.system.exitProcess
import tech.evberio.skyblockapi.generated.KCodec

@Suppress("UNCHECKED_CAST")
fun main(args: Array<String>) {
    val codec = KCodec.getCodec(Class.forName(args[0])) as Codec<Any>
    try {
        val value = codec.parse(JsonOps.INSTANCE, JsonParser.parseReader(System.`in`.reader())).getOrThrow()
        println(value)
        println(codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow())
    } catch (e: IllegalStateException) {
        System.err.println(e.message)
        exitProcess(1)
    }
}
