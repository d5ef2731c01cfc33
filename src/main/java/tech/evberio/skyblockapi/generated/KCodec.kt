/*
 * Maps a Java class to a Mojang serialization Codec through a single `getCodec` lookup. Exact
 * classes first resolve to library or game codecs, then enums resolve through EnumCodec, and then
 * a set of data classes resolve to the RecordCodecBuilder codecs declared below. Those record
 * codecs call `getCodec` for their own field types, so one request can pull in nested codecs, for
 * example StorageData, then PlayerStorageData, then PlayerStorageInstance. Decoding starts from
 * each class's no-argument or minimal constructor and overwrites only the fields present in the
 * input.
 */
package tech.evberio.skyblockapi.generated

import com.mojang.authlib.GameProfile
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.Optional
import java.util.UUID
import kotlin.jvm.optionals.getOrNull
import kotlinx.datetime.Instant
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2382
import net.minecraft.class_2487
import net.minecraft.class_2522
import net.minecraft.class_2960
import net.minecraft.class_3902
import net.minecraft.class_4208
import net.minecraft.class_4550
import net.minecraft.class_4844
import net.minecraft.class_5699
import net.minecraft.class_5863
import net.minecraft.class_6007
import net.minecraft.class_6017
import net.minecraft.class_7085
import net.minecraft.class_7923
import org.joml.Vector3f
import org.joml.Vector4f
import tech.evberio.skyblockapi.api.data.CachedPlayer
import tech.evberio.skyblockapi.api.data.PlayerCacheData
import tech.evberio.skyblockapi.api.profile.community.CommunityCenterData
import tech.evberio.skyblockapi.api.profile.community.FameRank
import tech.evberio.skyblockapi.api.profile.equipment.EquipmentData
import tech.evberio.skyblockapi.api.profile.equipment.EquipmentSlot
import tech.evberio.skyblockapi.api.profile.profile.ProfileData
import tech.evberio.skyblockapi.api.profile.profile.ProfileType
import tech.evberio.skyblockapi.api.profile.quiver.QuiverData
import tech.evberio.skyblockapi.api.profile.storage.PlayerStorageData
import tech.evberio.skyblockapi.api.profile.storage.PlayerStorageInstance
import tech.evberio.skyblockapi.api.profile.storage.StorageData
import tech.evberio.skyblockapi.utils.codecs.CodecUtils
import tech.evberio.skyblockapi.utils.codecs.EnumCodec
import tech.evberio.skyblockapi.utils.codecs.ModCodecs

@Suppress(
    "UNCHECKED_CAST",
    "MoveLambdaOutsideParentheses",
    "LocalVariableName",
    "DuplicatedCode",
)
@Environment(EnvType.CLIENT)
object KCodec {
    /**
     * `javaObjectType` turns Kotlin primitives into their boxed classes, so `getCodec<Int>()`
     * looks up `java.lang.Integer`, which is what the branches below compare against. The result
     * is cast unchecked, so a wrong `T` shows up only when the codec is used.
     */
    inline fun <reified T : Any> getCodec(): Codec<T> = getCodec(T::class.javaObjectType) as Codec<T>

    // Looks up a built-in codec first, then enums, then the generated data codecs below.
    fun getCodec(clazz: Class<*>): Codec<*> = when(clazz) {
        // Matching uses exact class equality, so a subclass of a listed type does not match its
        // parent's branch and falls through to the `else` checks.
        java.lang.String::class.java -> Codec.STRING
        java.lang.Boolean::class.java -> Codec.BOOL
        java.lang.Byte::class.java -> Codec.BYTE
        java.lang.Short::class.java -> Codec.SHORT
        java.lang.Integer::class.java -> Codec.INT
        java.lang.Long::class.java -> Codec.LONG
        java.lang.Float::class.java -> Codec.FLOAT
        java.lang.Double::class.java -> Codec.DOUBLE
        UUID::class.java -> class_4844.field_41525
        Instant::class.java -> ModCodecs.INSTANT
        FameRank::class.java -> FameRank.CODEC
        class_2960::class.java -> class_2960.field_25139
        class_4550::class.java -> class_4550.field_45723
        class_2338::class.java -> class_2338.field_25064
        class_4208::class.java -> class_4208.field_25066
        class_2382::class.java -> class_2382.field_25123
        class_2487::class.java -> class_2522.field_51469
        Vector3f::class.java -> class_5699.field_40723
        Vector4f::class.java -> class_5699.field_51364
        GameProfile::class.java -> class_5699.field_40726
        class_7085::class.java -> class_7085.field_37293
        class_3902::class.java -> class_3902.field_51563
        class_6007::class.java -> class_6007.field_29927
        class_5863::class.java -> class_5863.field_29007
        class_6017::class.java -> class_6017.field_29946
        // This codec is not a stored field. It is obtained by calling `method_39673()` on
        // `class_7923.field_41178`.
        class_1792::class.java -> class_7923.field_41178.method_39673()
        class_1799::class.java -> class_1799.field_49266
        else -> when {
            // Enums are tested before the data classes, and every enum not listed above gets its
            // codec from its constants. FameRank is matched earlier, so it keeps its own CODEC.
            clazz.isEnum -> EnumCodec.forKCodec(clazz.enumConstants)
            // A class that matches no branch here reaches the throw below. Any new data class must
            // be added both as a branch here and as a codec property.
            PlayerCacheData::class.java == clazz -> PlayerCacheDataCodec
            CachedPlayer::class.java == clazz -> CachedPlayerCodec
            CommunityCenterData::class.java == clazz -> CommunityCenterDataCodec
            EquipmentData::class.java == clazz -> EquipmentDataCodec
            ProfileData::class.java == clazz -> ProfileDataCodec
            QuiverData::class.java == clazz -> QuiverDataCodec
            StorageData::class.java == clazz -> StorageDataCodec
            PlayerStorageData::class.java == clazz -> PlayerStorageDataCodec
            PlayerStorageInstance::class.java == clazz -> PlayerStorageInstanceCodec
            else -> throw IllegalArgumentException("Unknown codec for class: $clazz")
        }
    }

    /**
     * `lazyInitialized` delays building until first use. Without it, the inner
     * `getCodec<CachedPlayer>()` would run while the object's properties are still being
     * initialised in declaration order, and it would read CachedPlayerCodec before that property
     * is assigned.
     */
    private val PlayerCacheDataCodec: Codec<PlayerCacheData> = Codec.lazyInitialized {
        // The getter wraps `players` in `Optional.of`, so encoding always writes the field. On
        // decoding, an absent field simply keeps the default.
        RecordCodecBuilder.create { instance ->
            instance.group(
                CodecUtils.map(getCodec<UUID>(), getCodec<CachedPlayer>()).optionalFieldOf("players").forGetter { Optional.of(it.players) },
            ).apply(instance) { players ->
                (
                    PlayerCacheData()
                    ).let { 
                    // Given input `{}`, `players` is empty and `getOrNull()` returns null, so the
                    // result is a plain `PlayerCacheData()`. A present map replaces the default
                    // through `copy`.
                    when (val value = players.getOrNull()) {
                        null -> it
                        else -> it.copy(players = value)
                    }
                }
            }
        }
    }

    /**
     * `name` uses `fieldOf`, so it is the one field in this codec that is required: decoding fails
     * without it. `time` is optional.
     */
    private val CachedPlayerCodec: Codec<CachedPlayer> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                getCodec<String>().fieldOf("name").forGetter { it.name },
                getCodec<Long>().optionalFieldOf("time").forGetter { Optional.of(it.time) },
            ).apply(instance) { name, time ->
                (
                    CachedPlayer(name)
                    ).let { 
                    // Given input `{"name":"a"}`, the result is `CachedPlayer("a")` with that
                    // class's default `time`. Given `{"name":"a","time":5}`, it is a copy with
                    // `time = 5`.
                    when (val value = time.getOrNull()) {
                        null -> it
                        else -> it.copy(time = value)
                    }
                }
            }
        }
    }

    /**
     * `rank` is decoded with `FameRank.CODEC`, taken from the explicit branch in `getCodec`.
     * `bitsAvailable` is a map from String keys to Long values.
     */
    private val CommunityCenterDataCodec: Codec<CommunityCenterData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                getCodec<FameRank>().optionalFieldOf("rank").forGetter { Optional.of(it.rank) },
                CodecUtils.map(getCodec<String>(), getCodec<Long>()).optionalFieldOf("bitsAvailable").forGetter { Optional.of(it.bitsAvailable) },
            ).apply(instance) { rank, bitsAvailable ->
                (
                    CommunityCenterData()
                    ).let { 
                    // Each `let` replaces only its own property, so the order of the steps does
                    // not change the outcome. Given `{"rank":...}` alone, only `rank` changes and
                    // `bitsAvailable` keeps its constructor default.
                    when (val value = rank.getOrNull()) {
                        null -> it
                        else -> it.copy(rank = value)
                    }
                }.let { 
                    // If `bitsAvailable` is missing, the copy from the previous step is returned
                    // unchanged.
                    when (val value = bitsAvailable.getOrNull()) {
                        null -> it
                        else -> it.copy(bitsAvailable = value)
                    }
                }
            }
        }
    }

    /**
     * Both maps use the EquipmentSlot codec built by EnumCodec for their keys and the `class_1799`
     * codec for their values.
     */
    private val EquipmentDataCodec: Codec<EquipmentData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                CodecUtils.map(getCodec<EquipmentSlot>(), getCodec<class_1799>()).optionalFieldOf("slots").forGetter { Optional.of(it.slots) },
                CodecUtils.map(getCodec<EquipmentSlot>(), getCodec<class_1799>()).optionalFieldOf("riftSlots").forGetter { Optional.of(it.riftSlots) },
            ).apply(instance) { slots, riftSlots ->
                (
                    EquipmentData()
                    ).let { 
                    // If `slots` is missing, EquipmentData's default `slots` is left in place.
                    when (val value = slots.getOrNull()) {
                        null -> it
                        else -> it.copy(slots = value)
                    }
                }.let { 
                    // `riftSlots` is read independently of `slots`, so either map may be missing
                    // on its own.
                    when (val value = riftSlots.getOrNull()) {
                        null -> it
                        else -> it.copy(riftSlots = value)
                    }
                }
            }
        }
    }

    /**
     * All three fields are maps keyed by String, decoded with the ProfileType enum codec, the Int
     * codec and the Bool codec respectively.
     */
    private val ProfileDataCodec: Codec<ProfileData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                CodecUtils.map(getCodec<String>(), getCodec<ProfileType>()).optionalFieldOf("profileType").forGetter { Optional.of(it.profileType) },
                CodecUtils.map(getCodec<String>(), getCodec<Int>()).optionalFieldOf("sbLevel").forGetter { Optional.of(it.sbLevel) },
                CodecUtils.map(getCodec<String>(), getCodec<Boolean>()).optionalFieldOf("coop").forGetter { Optional.of(it.coop) },
            ).apply(instance) { profileType, sbLevel, coop ->
                (
                    ProfileData()
                    ).let { 
                    // Given input with only `"coop":{...}`, the first two steps return the default
                    // object unchanged and only the last step copies in `coop`.
                    when (val value = profileType.getOrNull()) {
                        null -> it
                        else -> it.copy(profileType = value)
                    }
                }.let { 
                    // If `sbLevel` is missing, this step passes the object through unchanged.
                    when (val value = sbLevel.getOrNull()) {
                        null -> it
                        else -> it.copy(sbLevel = value)
                    }
                }.let { 
                    // This last step in the chain produces the value that the decoder returns.
                    when (val value = coop.getOrNull()) {
                        null -> it
                        else -> it.copy(coop = value)
                    }
                }
            }
        }
    }

    /**
     * `current` uses `Optional.ofNullable`, so a null `current` is left out when encoding, while
     * `arrows` is always written.
     */
    private val QuiverDataCodec: Codec<QuiverData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                getCodec<String>().optionalFieldOf("current").forGetter { Optional.ofNullable(it.current) },
                CodecUtils.map(getCodec<String>(), getCodec<Int>()).optionalFieldOf("arrows").forGetter { Optional.of(it.arrows) },
            ).apply(instance) { current, arrows ->
                (
                    QuiverData(current.getOrNull())
                    ).let { 
                    // `current` goes straight into the constructor, so a missing field becomes
                    // null rather than a default. A missing `arrows` keeps the constructor
                    // default.
                    when (val value = arrows.getOrNull()) {
                        null -> it
                        else -> it.copy(arrows = value)
                    }
                }
            }
        }
    }

    /**
     * `normal` decodes through PlayerStorageDataCodec, and `rift` decodes through a list of
     * PlayerStorageInstance codecs. Both are fetched through `getCodec` when this lazy codec is
     * first built.
     */
    private val StorageDataCodec: Codec<StorageData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                getCodec<PlayerStorageData>().optionalFieldOf("normal").forGetter { Optional.of(it.normal) },
                CodecUtils.list(getCodec<PlayerStorageInstance>()).optionalFieldOf("rift").forGetter { Optional.of(it.rift) },
            ).apply(instance) { normal, rift ->
                (
                    StorageData()
                    ).let { 
                    // If `normal` is missing, StorageData's default `normal` is kept.
                    when (val value = normal.getOrNull()) {
                        null -> it
                        else -> it.copy(normal = value)
                    }
                }.let { 
                    // `rift` is copied in whenever it is present, even as an empty list.
                    when (val value = rift.getOrNull()) {
                        null -> it
                        else -> it.copy(rift = value)
                    }
                }
            }
        }
    }

    /**
     * Both fields are lists of the same PlayerStorageInstance codec and differ only in their field
     * names.
     */
    private val PlayerStorageDataCodec: Codec<PlayerStorageData> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                CodecUtils.list(getCodec<PlayerStorageInstance>()).optionalFieldOf("enderchests").forGetter { Optional.of(it.enderchests) },
                CodecUtils.list(getCodec<PlayerStorageInstance>()).optionalFieldOf("backpacks").forGetter { Optional.of(it.backpacks) },
            ).apply(instance) { enderchests, backpacks ->
                (
                    PlayerStorageData()
                    ).let { 
                    // If `enderchests` is missing, the default list from `PlayerStorageData()` is
                    // kept.
                    when (val value = enderchests.getOrNull()) {
                        null -> it
                        else -> it.copy(enderchests = value)
                    }
                }.let { 
                    // If `backpacks` is missing, the object from the previous step is returned
                    // unchanged.
                    when (val value = backpacks.getOrNull()) {
                        null -> it
                        else -> it.copy(backpacks = value)
                    }
                }
            }
        }
    }

    /**
     * `index` is optional here too, so input without `"index"` yields the index from
     * `PlayerStorageInstance()` rather than an error.
     */
    private val PlayerStorageInstanceCodec: Codec<PlayerStorageInstance> = Codec.lazyInitialized {
        RecordCodecBuilder.create { instance ->
            instance.group(
                getCodec<Int>().optionalFieldOf("index").forGetter { Optional.of(it.index) },
                CodecUtils.list(getCodec<class_1799>()).optionalFieldOf("items").forGetter { Optional.of(it.items) },
            ).apply(instance) { index, items ->
                (
                    PlayerStorageInstance()
                    ).let { 
                    // Given `{"index":3}`, the result is `PlayerStorageInstance()` copied with
                    // `index = 3`, and its `items` stays at the default.
                    when (val value = index.getOrNull()) {
                        null -> it
                        else -> it.copy(index = value)
                    }
                }.let { 
                    // `items` is decoded with the list codec over `class_1799`, and the decoded
                    // list replaces the default list whole.
                    when (val value = items.getOrNull()) {
                        null -> it
                        else -> it.copy(items = value)
                    }
                }
            }
        }
    }

}
