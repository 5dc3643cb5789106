/*
 * Maps one argument to a result according to tag, covering unrelated small conversions and
 * configuration blocks: caseless and plain map entries, header and parameter text, markdown
 * rendering, serializer lookup, JSON settings, dispatcher casts and ignored failures. invoke casts
 * its argument to the type its tag expects and either computes the result inline or delegates to
 * a, b, c or d, which branch again on tag for the pairs of tags that share them. Several tags do
 * nothing beyond the cast and return Unit.
 */
package androidx.activity

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.SavedStateHandlesVM

import builders.ConfigBlock
import caseless.CaselessKey
import caseless.MapEntry
import client.PluginScope
import codec.Serializer
import content.ContentValue
import contexts.ContextElement
import descriptors.DescriptorBuilder
import dispatch.Dispatcher
import dispatch.ExecutorDispatcher
import jsonconfig.JsonSettingsBuilder
import markdown.Block
import markdown.CodeBlock
import markdown.RawBlock
import markdown.TextBlock
import plaintext.PlainTextDefaults
import plaintext.PlainTextStep
import prefs.PreferenceKey
import reflection.ClassRef
import replies.ResponsePhases
import requests.RequestPhases
import responses.ResponseConfig
import responses.ResponseStep
import serializers.SerializerLookup
import serializers.SerializerWrappers
import textutil.TextExtensions

import kotlin.jvm.internal.Lambda

import okhttp3.OkHttpClient

/**
 * A single function object whose behaviour is selected by tag; the companion holds one shared
 * instance per tag, and tag 6 has no instance there.
 */
class TaggedLambda(@JvmField val tag: Int) : Lambda<Any?>(1),
    (Any?) -> Any? {

    companion object {
        @JvmField val nightModeDetector = TaggedLambda(0)

        @JvmField val noMigrations = TaggedLambda(1)
        @JvmField val preferenceEntryText = TaggedLambda(2)
        @JvmField val savedStateHandlesInitializer = TaggedLambda(3)
        @JvmField val partText = TaggedLambda(4)
        @JvmField val plainTextInstaller = TaggedLambda(5)
        @JvmField val emptyBlock = TaggedLambda(7)
        @JvmField val headerLine = TaggedLambda(8)
        @JvmField val responseConfigBlock = TaggedLambda(9)
        @JvmField val okHttpConfigBlock = TaggedLambda(10)
        @JvmField val contentValueText = TaggedLambda(11)
        @JvmField val parameterText = TaggedLambda(12)
        @JvmField val updateConfigBlock = TaggedLambda(13)
        @JvmField val jsonConfig = TaggedLambda(14)
        @JvmField val caselessEntryToPlain = TaggedLambda(15)
        @JvmField val plainEntryToCaseless = TaggedLambda(16)
        @JvmField val caselessKeyContent = TaggedLambda(17)
        @JvmField val caselessKey = TaggedLambda(18)
        @JvmField val ignoreFailure19 = TaggedLambda(19)
        @JvmField val ignoreFailure20 = TaggedLambda(20)
        @JvmField val isNull = TaggedLambda(21)
        @JvmField val identity = TaggedLambda(22)
        @JvmField val asDispatcher = TaggedLambda(23)
        @JvmField val asExecutorDispatcher = TaggedLambda(24)
        @JvmField val ignoreFailure25 = TaggedLambda(25)
        @JvmField val serializer = TaggedLambda(26)
        @JvmField val nullableSerializer = TaggedLambda(27)
        @JvmField val descriptorBlock28 = TaggedLambda(28)
        @JvmField val descriptorBlock29 = TaggedLambda(29)
    }

    /**
     * Tag 15 turns a caseless key back into its content string; any other tag, as used by 16,
     * wraps a String key with caseless, and the value passes through unchanged either way.
     */
    fun a(entry: Map.Entry<*, *>): MapEntry {
        when (tag) {
            15 -> {
                return MapEntry((entry.key as CaselessKey).content, entry.value)
            }
            else -> {
                return MapEntry(TextExtensions.caseless(entry.key as String), entry.value)
            }
        }
    }

    /**
     * Tag 8 builds a header line, e.g. ("Accept", "text/plain") gives "Accept: text/plain" and a
     * newline, printing null parts as "null"; other tags, as used by 12, build a parameter, e.g.
     * ("q", "x") gives "q=x" and ("flag", null) gives just "flag".
     */
    fun b(pair: Pair<*, *>): String {
        when (tag) {
            8 -> {
                val (key, value) = pair
                return "${key as String?}: ${value as String?}\n"
            }
            else -> {
                val key = pair.first as String
                val value = pair.second
                return if (value != null) "$key=$value" else key
            }
        }
    }

    /**
     * Tag 26 returns the lookup result as is; other tags, as used by 27, wrap a found serializer
     * with the nullable wrapper, and both give null when find returns null.
     */
    fun c(type: ClassRef): Serializer? {
        when (tag) {
            26 -> {
                return SerializerLookup.find(type)
            }
            else -> {
                return SerializerLookup.find(type)?.let { SerializerWrappers.nullable(it) }
            }
        }
    }

    fun d(e: Throwable?) {
        // The failure is ignored.
    }

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val resources = p1 as Resources
                // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 0x20 is UI_MODE_NIGHT_YES, so the
                // result is true only when night mode is yes, not when it is no or undefined.
                return (resources.configuration.uiMode and 0x30) == 0x20
            }
            1 -> {
                val context = p1 as Context
                // Returns a new empty list whatever the context, which is only cast.
                return emptyList<Any>()
            }
            2 -> {
                val (key, value) = p1 as Map.Entry<PreferenceKey, *>
                return "  ${key.name} = $value"
            }
            3 -> {
                return SavedStateHandlesVM()
            }
            4 -> {
                val block = p1 as Block
                // Code blocks are fenced with their language lowercased after the opening fence,
                // raw blocks get a bare fence, and any other block type throws.
                return when (block) {
                    is TextBlock -> block.text
                    is CodeBlock -> "\n```${block.language.lowercase()}\n${block.code}\n```"
                    is RawBlock -> "\n```\n${block.code}\n```"
                    else -> throw RuntimeException("unreachable")
                }
            }
            5 -> {
                val plugin = p1 as PluginScope

                val logger = PlainTextDefaults.logger
                plugin.requestPipeline.intercept(RequestPhases.render, PlainTextStep(2, null))
                plugin.responsePipeline.intercept(ResponsePhases.transform, ResponseStep(null))
                plugin.responsePipeline.intercept(ResponsePhases.transform, PlainTextStep(3, null))

                return Unit
            }
            6 -> {
                val config = p1 as ResponseConfig
                return Unit
            }
            7 -> {
                return Unit
            }
            8 -> {
                return b(p1 as Pair<*, *>)
            }
            9 -> {
                val config = p1 as ResponseConfig
                return Unit
            }
            10 -> {
                val client = p1 as OkHttpClient
                return Unit
            }
            11 -> {
                val contentValue = p1 as ContentValue

                return contentValue.value.toString()
            }
            12 -> {
                return b(p1 as Pair<*, *>)
            }
            13 -> {
                val updateConfig = p1 as ConfigBlock
                return Unit
            }
            14 -> {
                val json = p1 as JsonSettingsBuilder
                // Sets up a tolerant decoder that ignores unknown keys, accepts lenient input and
                // coerces invalid values, while encoding defaults, omitting explicit nulls and
                // writing compact output.
                json.ignoreUnknownKeys = true
                json.isLenient = true
                json.encodeDefaults = true
                json.coerceInputValues = true
                json.explicitNulls = false
                json.prettyPrint = false
                return Unit
            }
            15 -> {
                return a(p1 as Map.Entry<*, *>)
            }
            16 -> {
                return a(p1 as Map.Entry<*, *>)
            }
            17 -> {
                val h = p1 as CaselessKey
                return h.content
            }
            18 -> {
                val text = p1 as String
                return TextExtensions.caseless(text)
            }
            19 -> {
                // Tags 19, 20 and 25 pass the throwable, possibly null, to d, which discards it,
                // and return null.
                d(p1 as Throwable?)
                return null
            }
            20 -> {
                d(p1 as Throwable?)
                return null
            }
            21 -> {
                val auth = p1
                // Any non-null argument, whatever its type, gives false.
                return auth == null
            }
            22 -> {
                val line = p1 as String
                return line
            }
            23 -> {
                val element = p1 as ContextElement?
                return element as? Dispatcher
            }
            24 -> {
                val element = p1 as ContextElement?
                return element as? ExecutorDispatcher
            }
            25 -> {
                d(p1 as Throwable?)
                return null
            }
            26 -> {
                return c(p1 as ClassRef)
            }
            27 -> {
                return c(p1 as ClassRef)
            }
            28 -> {
                // Tags 28 and above only cast their argument and change nothing, so a wrong
                // argument type still fails at the cast.
                val builder = p1 as DescriptorBuilder
                return Unit
            }
            else -> {
                val builder = p1 as DescriptorBuilder
                return Unit
            }
        }
    }
}
