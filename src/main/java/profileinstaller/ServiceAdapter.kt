/*
 * Implements many unrelated callback and factory interfaces in one class, and picks what several
 * of them return by the integer variant given at construction. readFlag, construct, provide and
 * createLoader each switch on variant, while loadDex, addFiles and the keyframe methods ignore it.
 * Install results and diagnostics are written to the log under the ProfileInstaller tag. The
 * companion rebuilds a SavedStateHandle either from a bundle holding parallel key and value lists
 * or from a plain bundle's entries. Because variant is a public mutable field, changing it after
 * creation changes which branch later calls take.
 */
package profileinstaller

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.i_2
import android.util.Log

import androidx.lifecycle.SavedStateHandle

import animation.KeyframeSource

import animationvalue.FrameValue

import callbacks.LifecycleCallback
import callbacks.LifecycleHost

import com.google.android.gms.internal.ads.ke_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.b9_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.d9_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.g8_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.ma_2
import com.google.android.gms.internal.measurement.oa_2
import com.google.android.gms.internal.measurement.pa
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.qa_2
import com.google.android.gms.internal.measurement.ra_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.s9_2
import com.google.android.gms.internal.measurement.t8_2
import com.google.android.gms.internal.measurement.t9_2
import com.google.android.gms.internal.measurement.ta_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.gms.internal.measurement.w9_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.y7_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.z9_2
import com.google.gson.internal.ObjectConstructor

import engine.PooledItem

import flags.FlagReader

import install.DexInstaller

import installer.InstallResultCallback

import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

import media.ByteBufferDataSource
import media.RetrieverInitializer

import model.ConverterLoader
import model.DefaultLoader
import model.Loader
import model.LoaderFactory
import model.LoaderRegistry
import model.StreamLoader
import model.UrlModel

import pool.InstanceFactory

import reflection.ReflectionHelper

import split.SplitEntry

import splitcompat.DexLoader
import splitcompat.ObjectSupplier
import splitcompat.PathElementFactory

import splitinstall.InstallEntry

/**
 * [variant] の番号で振る舞いを切り替える汎用アダプター。
 */
open class ServiceAdapter(@JvmField var variant: Int) : InstallResultCallback, KeyframeSource, InstanceFactory, LoaderFactory,
    RetrieverInitializer, LifecycleHost, ObjectConstructor<Any>, FlagReader, ObjectSupplier, DexLoader, PathElementFactory {

    companion object {
        @JvmField
        var instance: ServiceAdapter? = null

        /**
         * Session SavedState からの復元用。
         */
        @JvmStatic
        fun restoreState(whitelist: Bundle?, savedState: Bundle?): SavedStateHandle = when {
            // With no whitelist, a null savedState yields an empty handle; otherwise every key of
            // savedState is copied with its value into a HashMap.
            whitelist == null -> if (savedState == null) SavedStateHandle() else SavedStateHandle(HashMap(savedState.keySet().map { it to savedState.get(it) }.toMap()))
            else -> {
                // The bundle must carry SavedStateHandle's class loader before its lists are read,
                // so stored Parcelable values can be unmarshalled; the !! throws if that loader is
                // null.
                whitelist.classLoader = SavedStateHandle::class.java.classLoader!!
                // Generic arguments are erased, so the as? cast only checks for an ArrayList and
                // yields null for a missing list; element types are not verified here.
                val keysList = whitelist.getParcelableArrayList<Parcelable>(KEYS) as? ArrayList<String>
                val valuesList = whitelist.getParcelableArrayList<Parcelable>(VALUES) as? ArrayList<Parcelable>

                // A missing list or a length mismatch throws, e.g. keys [a, b] with values [x]
                // fails with IllegalStateException.
                if (keysList != null && valuesList != null && keysList.size == valuesList.size) {
                    val map = LinkedHashMap<String, Any?>()
                    // Pairs keys and values by index; a repeated key keeps its first position but
                    // takes the later value, e.g. keys [a, b, a] with values [1, 2, 3] gives {a=3,
                    // b=2}.
                    keysList.mapIndexed { index, s -> map[s] = valuesList[index] }

                    SavedStateHandle(map)
                } else error("Invalid bundle passed as restored state")
            }
        }

        /**
         * Bundle entries under which restoreState expects the parallel key and value lists.
         */
        private const val KEYS = "keys"
        private const val VALUES = "values"
    }

    /**
     * The extra argument is accepted but ignored.
     */
    constructor(variant: Int, extra: Any?) : this(variant)

    /**
     * The default variant 18 selects readFlag case 18, InstallEntry from provide,
     * ConcurrentSkipListMap from construct and the UrlModel stream loader from createLoader.
     */
    constructor() : this(18, null)

    override fun removeCallback(callback: LifecycleCallback) {}

    override fun maxValue(): Float = 1.0f

    /**
     * Only variant 23 yields a SplitEntry; every other variant yields an InstallEntry.
     */
    override fun provide(): Any = when (variant) {
        23 -> SplitEntry()
        else -> InstallEntry()
    }

    /**
     * Only variants 0 and 1 have their own collection; any other variant, including the default
     * 18, gets a ConcurrentSkipListMap.
     */
    override fun construct(): Any = when (variant) {
        0 -> ConcurrentHashMap<Any, Any>()
        1 -> TreeSet<Any>()
        else -> ConcurrentSkipListMap<Any, Any>()
    }

    /**
     * data must be a ByteBuffer or null; any other type fails the cast with ClassCastException
     * before the retriever is touched.
     */
    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer?
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    // 先頭のキャストで取得元の型と null を確かめてからフラグ値を読む。
    override fun readFlag(): Any? = when (variant) {
        // Variants 0, 1, 10 and 12 return the Long as read, while 2, 5, 6 and 8 narrow it with
        // toInt, which keeps only the low 32 bits.
        0 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.b0.a() as Long
        }
        1 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.k.a() as Long
        }
        2 -> {
            y7_2.b.get() as b8_2 as a8_2
            (a8_2.m.a() as Long).toInt()
        }
        3 -> {
            z9_2.b.get() as y9_2 as ba_2
            ba_2.e.a() as Long
        }
        4 -> {
            e8_2.b.get() as h8_2 as g8_2
            g8_2.d.a() as Boolean
        }
        5 -> {
            y7_2.b.get() as b8_2 as a8_2
            (a8_2.q.a() as Long).toInt()
        }
        6 -> {
            y7_2.b.get() as b8_2 as a8_2
            (a8_2.s.a() as Long).toInt()
        }
        7 -> {
            b9_2.b.get() as a9_2 as d9_2
            d9_2.a.a() as Boolean
        }
        8 -> {
            y7_2.b.get() as b8_2 as a8_2
            (a8_2.v.a() as Long).toInt()
        }
        9 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.I.a() as String?
        }
        10 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.i.a() as Long
        }
        11 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.J.a() as String?
        }
        12 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.H.a() as Long
        }
        13 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.z.a() as Boolean
        }
        14 -> {
            aa_2.b.get() as da_2 as ca_2
            ca_2.a.a() as Boolean
        }
        15 -> {
            u9_2.b.get() as x9_2 as w9_2
            w9_2.a.a() as Boolean
        }
        16 -> {
            ra_2.b.get() as qa_2 as ta_2
            ta_2.a.a() as Boolean
        }
        17 -> {
            q8_2.b.get() as t8_2 as s8_2
            s8_2.b.a() as Boolean
        }
        18 -> {
            ga_2.b.get() as ja_2 as ia_2
            ia_2.a.a() as Boolean
        }
        19 -> {
            y7_2.b.get() as b8_2 as a8_2
            a8_2.E.a() as String?
        }
        20 -> {
            ma_2.b.get() as pa as oa_2
            oa_2.e.a() as Boolean
        }
        else -> {
            t9_2.b.get() as s9_2 as v9_2
            v9_2.a.a() as Boolean
        }
    }

    /**
     * Builds the install call from two fresh adapters with variants 26 and 25 and the string
     * "zip", independent of this adapter's own variant.
     */
    override fun loadDex(loader: ClassLoader, dexFile: File, outputDir: File, flag: Boolean): Boolean =
        DexInstaller.install(loader, dexFile, outputDir, flag, ServiceAdapter(26), "zip", ServiceAdapter(25))

    override fun addFiles(loader: ClassLoader, files: HashSet<*>) {
        ke_2.o(loader, files, DexInstaller(27))
    }

    /**
     * Variants 22 and 23 build loaders without the registry; 25 asks it for a Uri-to-InputStream
     * loader, and every other variant asks for a UrlModel-to-InputStream loader with flag 1
     * instead of 0.
     */
    override fun createLoader(registry: LoaderRegistry): Loader = when (variant) {
        22 -> ConverterLoader(i_2(this, 17), 0)
        23 -> DefaultLoader(0)
        25 -> StreamLoader(registry.loaderFor(Uri::class.java, InputStream::class.java), 0)
        else -> StreamLoader(registry.loaderFor(UrlModel::class.java, InputStream::class.java), 1)
    }

    override fun isCached(value: Float): Boolean = throw IllegalStateException("not implemented")

    /**
     * The keyframe side is fixed: there are no keyframes, the range is 0.0 to 1.0 from minValue
     * and maxValue, and hasChanged is always false.
     */
    override fun isEmpty(): Boolean = true

    override fun minValue(): Float = 0.0f

    override fun currentFrame(): FrameValue = throw IllegalStateException("not implemented")

    override fun create(): Any = PooledItem()

    /**
     * Fires onStarted at once on registration and keeps no reference, so removeCallback has
     * nothing to undo.
     */
    override fun addCallback(callback: LifecycleCallback) {
        callback.onStarted()
    }

    /**
     * Calls a method named makePathElements on target by reflection; a non-null result that is not
     * an object array fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun makePathElements(target: Any?, files: ArrayList<*>, directory: File, outputs: ArrayList<*>): Array<Any?>? =
        ReflectionHelper.invokeMethod(target, "makePathElements", List::class.java, files, directory, List::class.java, outputs) as Array<Any?>?

    override fun hasChanged(value: Float): Boolean = false

    open fun teardown() {}

    open fun release() {}

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 1 to 8, 10 and 11 map to result names; 9 and any unknown code log an empty message.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must then be a
        // Throwable or null. For example, code 7 with an IOException logs RESULT_IO_EXCEPTION with
        // its stack trace, while code 2 logs RESULT_ALREADY_INSTALLED at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }
}
