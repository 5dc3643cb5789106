package androidx.activity

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.p0_2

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
 * A single function object whose behaviour is selected by a; the companion holds one shared
 * instance per tag, and tag 6 has no instance there.
 */
class g0_2(@JvmField val a: Int) : Lambda<Any?>(1),
    (Any?) -> Any? {

    companion object {
        @JvmField val b = g0_2(0)

        @JvmField val c = g0_2(1)
        @JvmField val d = g0_2(2)
        @JvmField val e = g0_2(3)
        @JvmField val f = g0_2(4)
        @JvmField val v = g0_2(5)
        @JvmField val w = g0_2(7)
        @JvmField val x = g0_2(8)
        @JvmField val y = g0_2(9)
        @JvmField val z = g0_2(10)
        @JvmField val A = g0_2(11)
        @JvmField val B = g0_2(12)
        @JvmField val C = g0_2(13)
        @JvmField val D = g0_2(14)
        @JvmField val E = g0_2(15)
        @JvmField val F = g0_2(16)
        @JvmField val G = g0_2(17)
        @JvmField val H = g0_2(18)
        @JvmField val I = g0_2(19)
        @JvmField val J = g0_2(20)
        @JvmField val K = g0_2(21)
        @JvmField val L = g0_2(22)
        @JvmField val M = g0_2(23)
        @JvmField val N = g0_2(24)
        @JvmField val O = g0_2(25)
        @JvmField val P = g0_2(26)
        @JvmField val Q = g0_2(27)
        @JvmField val R = g0_2(28)
        @JvmField val S = g0_2(29)
    }

    fun a(entry: Map.Entry<*, *>): MapEntry {
        when (a) {
            15 -> {
                return MapEntry((entry.key as CaselessKey).content, entry.value)
            }
            else -> {
                return MapEntry(TextExtensions.caseless(entry.key as String), entry.value)
            }
        }
    }

    fun b(pair: Pair<*, *>): String {
        when (a) {
            8 -> {
                val (key, value) = pair
                // Renders a header-style line with a trailing newline, for example "k: v\n".
                return "${key as String?}: ${value as String?}\n"
            }
            else -> {
                val key = pair.first as String
                val value = pair.second
                // A null value gives only the key, for example ("a", null) becomes "a" and ("a",
                // 1) becomes "a=1".
                return if (value != null) "$key=$value" else key
            }
        }
    }

    fun c(type: ClassRef): Serializer? {
        when (a) {
            26 -> {
                return SerializerLookup.find(type)
            }
            else -> {
                // Tag 26 returns the serializer as found; the other tags wrap it as nullable, and
                // a missing serializer gives null.
                return SerializerLookup.find(type)?.let { SerializerWrappers.nullable(it) }
            }
        }
    }

    fun d(e: Throwable?) {
        // The failure is ignored.
    }

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> {
                val resources = p1 as Resources
                // Masks the night-mode bits of uiMode; 0x20 means night, so a result of true means
                // dark theme.
                return (resources.configuration.uiMode and 0x30) == 0x20
            }
            1 -> {
                val context = p1 as Context
                return emptyList<Any>()
            }
            2 -> {
                val (key, value) = p1 as Map.Entry<PreferenceKey, *>
                return "  ${key.name} = $value"
            }
            3 -> {
                return p0_2()
            }
            4 -> {
                val block = p1 as Block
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
                // Registers one request step and then two response steps; the two response steps
                // share a phase, so their order decides which runs first.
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
                // Lenient JSON: unknown keys are ignored, defaults are written, explicit nulls are
                // left out, and the output is compact.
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
                d(p1 as Throwable?)
                return null
            }
            20 -> {
                d(p1 as Throwable?)
                return null
            }
            21 -> {
                val auth = p1
                // Returns true when no value is present.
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
