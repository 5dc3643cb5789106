/*
 * Adapts one object, chosen per instance by tag, to several unrelated roles: writing protobuf
 * fields to a CodedOutputStream, building ropes from ByteString pieces on a deque, encoding UPC-A
 * through an EAN-13 delegate, rendering header name/value pairs, choosing a channel's default port
 * and starting client stream headers. Each constructor stores the matching object in obj and sets
 * tag. Each method then casts obj to the type it needs, so a method only works on an instance
 * built for its role. The CodedOutputStream constructor also links the stream back to this adapter
 * through its h field, and writeGroup relies on that link.
 */
package app.codec

import app.barcode.BarcodeWriter
import app.barcode.Format
import app.checks.Preconditions
import app.ean.DelegateEncoder
import app.encoding.Encoding
import app.enums.EnumOrdinals
import app.headers.HeadersBuilder
import app.jobs.RegisteredNode
import app.labels.EnumNames
import app.list.LinkedNode
import app.matrix.Matrix
import app.model.Definition
import app.pick.CodedWriter
import app.registry.Registry
import app.rpc.Metadata
import app.trace.Tracing
import app.transport.ChannelBuilder
import app.transport.ClientStream
import app.transport.TransportState

import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Internal
import com.google.protobuf.MessageLite
import com.google.protobuf.RopeByteString
import com.google.protobuf.Schema

import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

class TaggedAdapter : BarcodeWriter, CodedWriter {

    // Selects the role of this instance and so how obj is read.
    @JvmField
    var tag: Int
    /**
     * Its runtime type follows tag: a Field for 1, a CodedOutputStream for 2, a ChannelBuilder for
     * 7, the header array for 9, and otherwise the object picked by the Int constructor; a method
     * built for another role fails its cast with ClassCastException.
     */
    @JvmField
    val obj: Any?
    constructor(obj: Any?, tag: Int) {
        this@TaggedAdapter.tag = tag
        this@TaggedAdapter.obj = obj
    }

    constructor() : this(3)

    constructor(tag: ChannelBuilder) : this(tag, 7)

    constructor(field: Field, unused: Int) : this(field)

    constructor(field: Field) {
        this.obj = field
        tag = 1
        // Set once here so later reflective reads and writes through this field are not blocked by
        // its visibility.
        field.isAccessible = true
    }

    constructor(output: CodedOutputStream?) {
        this.tag = 2
        val charset: Charset = Internal.a
        // Rejects a null stream before any field is assigned.
        if (output == null) {
            throw NullPointerException("output")
        }
        this.obj = output
        // Links the stream back to this adapter; writeGroup hands output.h to the schema, so
        // nested groups are written through this same adapter.
        output.h = this
    }

    constructor(output: HeadersBuilder, unused: Int) : this(output)

    constructor(output: HeadersBuilder) {
        this.tag = 9
        // Copies the names and values into a flat array, with names at even indexes and values at
        // odd ones, so later builder changes do not show in toString.
        this.obj = output.namesAndValues.toTypedArray()
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tags 5, 10, 12 and 13 get their own container; every other tag, including 3 from the
        // no-argument constructor, gets an empty ArrayDeque, which balance uses as its stack.
        this.obj = when (tag) {
            5 -> DelegateEncoder(0)
            10 -> Registry()
            12 -> ConcurrentHashMap<Any?, Any?>()
            13 -> ThreadLocal<Any?>()
            else -> ArrayDeque<Any>()
        }
    }

    override fun defaultPort(): Int {
        val builder = obj as ChannelBuilder
        // Only ordinals 0 and 1 map to ports, 443 and 80; any other negotiation type fails with an
        // AssertionError naming it.
        return when (EnumOrdinals.ordinal(builder.negotiationType)) {
            0 -> 443
            1 -> 80
            else -> {
                throw AssertionError(EnumNames.nameOf(builder.negotiationType) + " not handled")
            }
        }

    }


    fun visit(definition: Definition) {
        // A missing registration yields null, and the method then returns without walking.
        val node: LinkedNode? = (obj as Registry).lookup(definition) as RegisteredNode?

        // Follows the links until they lead back to the node itself.
        if (node != null) {
            var next = node.next() as LinkedNode
            while (next != node) {
                next = next.nextNode()
            }
        }
    }

    /**
     * Pushes byteString onto the deque used as a stack, splitting ropes into their parts and
     * merging each piece with smaller pieces already on top, so sizes on the stack stay ordered
     * against the thresholds from RopeByteString.z.
     */
    fun balance(byteString: ByteString) {
        if (byteString.o()) {
            val len = byteString.size()
            var index = Arrays.binarySearch(RopeByteString.x, len)
            // Turns a miss into the index of the largest entry not above len: insertion point 3
            // comes back as -4 and becomes 2.
            if (index < 0) index = -(index + 1) - 1
            val nextSize = RopeByteString.z(index + 1)
            val deque = obj as ArrayDeque<ByteString>
            // Merging happens only when the top piece is smaller than the next threshold;
            // otherwise the piece is pushed as is.
            if (!deque.isEmpty() && deque.peek().size() < nextSize) {
                val target = RopeByteString.z(index)
                var dequeItem = deque.pop()
                // Pops smaller top pieces and joins each on the left, so earlier bytes stay on the
                // left side of every rope built.
                while (!deque.isEmpty() && deque.peek().size() < target) {
                    dequeItem = RopeByteString(deque.pop(), dequeItem)
                }
                var dequeItem2 = RopeByteString(dequeItem, byteString)
                while (!deque.isEmpty()) {
                    var depth = Arrays.binarySearch(RopeByteString.x, dequeItem2.d)
                    if (depth < 0) depth = -(depth + 1) - 1
                    val limit = RopeByteString.z(depth + 1)
                    // Stops once the top piece is at least as large as the threshold for the
                    // merged rope's d value, which keeps larger pieces below smaller ones.
                    if (deque.peek().size() >= limit) {
                        break
                    }
                    dequeItem2 = RopeByteString(deque.pop(), dequeItem2)
                }
                deque.push(dequeItem2)
                return
            }
            deque.push(byteString)

        } else if (byteString is RopeByteString) {

            // Part e is balanced before part f so the pieces reach the stack in byte order.
            balance(byteString.e)
            balance(byteString.f)

        } else {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found ${byteString.javaClass}")

        }
    }

    override fun encode(s: String?, type: Format?, width: Int, height: Int, hints: Map<*, *>?): Matrix {
        if (type == Format.UPC_A) {
            // The digits get one leading zero and go to the delegate as EAN-13, so "123456789012"
            // is encoded as "0123456789012".
            return (obj as DelegateEncoder).encode("0" + s, Format.EAN_13, width, height, hints)
        }
        throw IllegalArgumentException(("Can only encode UPC-A, but got $type"))
    }

    override fun toString(): String {
        return when (tag) {
            9 -> {
                val builder = StringBuilder()
                // size2 counts pairs, half the array length; an array a, 1, b, 2 prints the lines
                // "a: 1" and "b: 2".
                val size = size2()
                for (i in 0 until size) {
                    builder.append(((obj as Array<String>)[(2 * i)])).append(": ").append(((obj as Array<String>)[(2 * i) + 1])).append("\n")

                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Each write method below casts obj to the stream set up by the CodedOutputStream constructor
     * and passes the field number through.
     */
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (obj as CodedOutputStream).writeBool(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (obj as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).Y(fieldNumber, value)
    }

    fun size2(): Int {
        // Tag 4 reads obj as a ByteString and returns its length; every other tag treats obj as
        // the header array and returns its pair count.
        return if (tag == 4) {
            (obj as ByteString).size()
        } else {
            (obj as Array<String>).size / 2
        }
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).U(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (obj as CodedOutputStream).W(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) {
        (obj as CodedOutputStream).U(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).U(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (obj as CodedOutputStream).W(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        (obj as CodedOutputStream).W(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    /**
     * Zigzag maps signed to unsigned before writing: -1 gives (-1) xor (-2) = 1 and 1 gives 0 xor
     * 2 = 2, so small negatives stay small.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).f0(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * Same zigzag mapping over 64 bits, with the sign spread by shifting right 63.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (obj as CodedOutputStream).h0(fieldNumber, (value shl 1) xor (value shr 63))
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).f0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (obj as CodedOutputStream).h0(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (obj as CodedOutputStream).Y(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, writeSchema: Schema<Any?>, message: Any?) {
        val output = (obj as CodedOutputStream)
        val regularMessage = message as MessageLite?
        output.e0(fieldNumber, 3)
        // The schema writes the message body through output.h, this adapter, so the body lands
        // between the two e0 calls on the same field number.
        writeSchema.j(output.h, regularMessage)
        output.e0(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, writeSchema: Schema<Any?>, message: Any?) {
        (obj as CodedOutputStream).a0(fieldNumber, message as MessageLite?, writeSchema)
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (obj as CodedOutputStream).h0(fieldNumber, value)
    }

    fun writeHeaders(req: Metadata, s: ByteArray?) {
        Tracing.startTask()
        try {
            // The request path is the slash-prefixed full method name.
            var str = "/" + (obj as ClientStream).method.fullName
            // A payload turns the call into a GET and is carried base64-encoded in the query
            // string.
            if (s != null) {
                (obj as ClientStream).useGet = true
                str += "?" + Encoding.base64.encode(s)
            }
            // Stream state is changed only while its lock is held.
            synchronized((obj as ClientStream).state.lock) {
                TransportState.onStreamReady(((obj as ClientStream).state), req, str)
            }
        } catch (e: Throwable) {
            // A failure in the closing Tracing step is attached as suppressed, so the original
            // exception is the one rethrown.
            try {
                Tracing.impl.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        Tracing.impl.javaClass
    }


}
