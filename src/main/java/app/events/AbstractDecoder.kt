/*
 * Provides a base decoder that maps each typed element read to the matching single-value read, and
 * returns itself for structures, so a subclass only has to supply byte, short, int and long reads
 * plus the error and record handlers. Reads of other untyped values go through throwUntyped and
 * fail. The companion keeps one serialized event batch in a private app file. Loading deletes that
 * file whether or not the read worked, and a failed save deletes it too.
 */
package app.events

import android.content.Context
import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.ObjectOutputStream

import descriptors.ElementDescriptor
import descriptors.SerialDescriptor

import encoding.CompositeDecoder
import encoding.Decoder

import sdk.IoUtils
import sdk.SdkContext

import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerializationException

abstract class AbstractDecoder : Decoder, CompositeDecoder {
    /**
     * Because this returns true, the null branch of decodeNullableSerializableElement is only
     * reached when a subclass overrides it to return false.
     */
    override fun decodeNotNullMark(): Boolean = true
    override fun decodeNull() {}
    override fun decodeNothing() {}

    // The untyped decoders throw; the NullPointerException is only reached when throwUntyped is overridden to return.
    override fun decodeBoolean(): Boolean {
        throwUntyped()
        throw NullPointerException()
    }

    abstract override fun decodeByte(): Byte
    abstract override fun decodeShort(): Short
    abstract override fun decodeInt(): Int
    abstract override fun decodeLong(): Long

    override fun decodeFloat(): Float {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeString(): String {
        throwUntyped()
        throw NullPointerException()
    }

    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int {
        throwUntyped()
        throw NullPointerException()
    }

    /**
     * Subclasses can override this to allow the untyped reads; the message names the runtime class
     * of the decoder.
     */
    open fun throwUntyped() {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * Element reads ignore the descriptor and index and just take the next value, so callers must
     * read elements in the order they were encoded.
     */
    override fun decodeBooleanElement(descriptor: ElementDescriptor, index: Int): Boolean = decodeBoolean()
    override fun decodeByteElement(descriptor: ElementDescriptor, index: Int): Byte = decodeByte()
    override fun decodeShortElement(descriptor: ElementDescriptor, index: Int): Short = decodeShort()
    override fun decodeCharElement(descriptor: ElementDescriptor, index: Int): Char = decodeChar()
    override fun decodeFloatElement(descriptor: ElementDescriptor, index: Int): Float = decodeFloat()
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()
    override fun decodeLongElement(descriptor: ElementDescriptor, index: Int): Long = decodeLong()
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()
    override fun decodeDoubleElement(descriptor: ElementDescriptor, index: Int): Double = decodeDouble()

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        return deserializer.deserialize(this)
    }

    /**
     * A value is decoded if the deserializer's own descriptor is nullable or a not-null mark is
     * read. For example, with a non-nullable descriptor and a mark of false, decodeNull runs and
     * the result is null.
     */
    override fun <T: Any> decodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: KSerializer<T?>, previousValue: T?): T? {
        return if (deserializer.descriptor.isNullable || decodeNotNullMark()) decodeSerializableValue(deserializer) else {
            decodeNull()
            null
        }
    }

    override fun <T: Any?> decodeSerializableElement(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T {
        return decodeSerializableValue(deserializer)
    }

    /**
     * The child descriptor at the index is passed to beginNestedStructure, which returns this
     * decoder, so inline content is read from the same stream.
     */
    override fun decodeInlineElement(descriptor: ElementDescriptor, index: Int): Decoder =
        beginNestedStructure(descriptor.getElementDescriptor(index))

    /**
     * The decoder keeps no per-structure state, which is why entering and ending a structure need
     * no work.
     */
    override fun beginNestedStructure(descriptor: SerialDescriptor): Decoder = this

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    abstract fun handleError(error: Throwable)

    abstract fun handleRecord(record: EventRecord)

    companion object {

        @JvmField
        val nullValue: NullMarker = NullMarker("NULL", 5, 0)

        // Synchronized so two loads cannot read and delete the events file at the same time.
        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): PersistedEvents {
            val context = SdkContext.getApplicationContext()
            var inputStream: PersistedInputStream? = null
            var fis: FileInputStream? = null
            var result: PersistedEvents? = null
            try {
                // A missing file leaves result null, so the caller gets an empty PersistedEvents.
                fis = context.openFileInput("AppEventsLogger.persistedevents")
                inputStream = PersistedInputStream(BufferedInputStream(fis))
                result = inputStream.readObject() as PersistedEvents
            } catch (e: FileNotFoundException) {
                // No events file to read
                result = null
            } catch (ex: Exception) {
                // Any other failure, including a failed cast, is only logged and also ends in an
                // empty result.
                Log.w("i4.h", "Got unexpected exception while reading events: ", ex)
            } finally {
                IoUtils.closeQuietly(inputStream)
                // The wrapper is still null when reading the stream header failed.
                IoUtils.closeQuietly(fis)
                // The file is deleted after every load attempt, so a stored batch is handed out at
                // most once and must be saved again to persist.
                try {
                    context
                        .getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (ignored: Exception) {
                    Log.w("i4.h", "Got unexpected exception when removing events file: ", ignored)
                }
            }
            // Never returns null.
            return result ?: PersistedEvents()
        }

        @JvmStatic
        fun savePersistedEvents(eventsToPersist: PersistedEvents) {
            val context = SdkContext.getApplicationContext()
            var oos: ObjectOutputStream? = null
            try {
                // MODE_PRIVATE replaces any existing file, so only the latest batch is kept.
                oos = ObjectOutputStream(
                    BufferedOutputStream(
                        context.openFileOutput(
                            "AppEventsLogger.persistedevents",
                            Context.MODE_PRIVATE
                        )
                    )
                )
                oos.writeObject(eventsToPersist)
            } catch (ex: Throwable) {
                // After a failed write the file is deleted, so the next load does not meet a
                // partially written batch.
                Log.w("i4.h", "Got unexpected exception while persisting events: ", ex)
                try {
                    context
                        .getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (ignored: Exception) {
                }
            } finally {
                // Closing flushes the buffered output, so the object is not fully written to the
                // file until this runs.
                IoUtils.closeQuietly(oos)
            }
        }
    }
}
