/*
 * Combines static helpers with an abstract encoder base. The rectangle helpers take a direction
 * code of 17, 33, 66 or 130, which the geometry treats as left, up, right and down, and any other
 * code throws IllegalArgumentException; isBetterCandidate ranks two destination rects using
 * isInBeam and getGapDistance. The two persist methods load the stored events from
 * AbstractDecoder, put entries into them and save the whole store back, holding the class lock and
 * passing any Throwable to CrashShield. readMetadata parses emoji metadata out of a mapped font
 * file, and findEmojiFontProvider builds a FontRequestEmojiCompatConfig from a system provider.
 * The concrete element helpers at the end call encodeElement first and then one of the abstract
 * value encoders that subclasses supply.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Iterator;
import java.util.Set;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.ByteBufferReader;
import androidx.emoji2.text.DefaultEmojiCompatConfigFactory;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.work.LogAndProviderHelper;
import app.checks.Preconditions;
import crashshield.CrashShield;
import descriptors.SerialDescriptor;
import encoding.CompositeEncoder;
import encoding.Encoder;
import flatbuffer.MetadataList;
import focus.FocusCandidate;
import focus.FocusContainer;
import focus.FocusItem;
import fontprovider.ProviderHelper;
import gesture.FlingState;
import internal.ParentDescriptor;
import serialization.SerializationStrategy;
import util.Checks;

public abstract class EventEncoder implements Encoder, CompositeEncoder {
    public EventEncoder(int i) {}

    /**
     * Tells whether dest lies further along the direction than source, judged by edges: for 17,
     * source must reach past dest's right edge or start at or after it, and must also start right
     * of dest's left edge. Example for 17: source left 100 right 200 with dest left 0 right 50
     * gives true; dest left 150 right 250 gives false because neither 200 > 250 nor 100 >= 250
     * holds.
     */
    public static boolean isBeyondInDirection(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
                int sourceRight = source.right;
                int destRight = dest.right;
                return (sourceRight > destRight || source.left >= destRight) && source.left > dest.left;
            case 33:
                int sourceBottom = source.bottom;
                int destBottom = dest.bottom;
                return (sourceBottom > destBottom || source.top >= destBottom) && source.top > dest.top;
            case 66:
                int sourceLeft = source.left;
                int destLeft = dest.left;
                return (sourceLeft < destLeft || source.right <= destLeft) && source.right < dest.right;
            case 130:
                int sourceTop = source.top;
                int destTop = dest.top;
                return (sourceTop < destTop || source.bottom <= destTop) && source.bottom < dest.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Returns the empty space between the facing edges along the direction, clamped at 0 so
     * overlapping or wrong-side rects give 0. Example for 17: source.left 100 and dest.right 40
     * give 60, while dest.right 120 gives -20, returned as 0. For 66 and 130 the operands swap, so
     * the result is still the near edge ahead minus the edge behind.
     */
    public static int getGapDistance(int direction, Rect source, Rect dest) {
        int edge;
        int otherEdge;
        switch (direction) {
            case 17:
                edge = source.left;
                otherEdge = dest.right;
                break;
            case 33:
                edge = source.top;
                otherEdge = dest.bottom;
                break;
            case 66:
                edge = dest.left;
                otherEdge = source.right;
                break;
            case 130:
                edge = dest.top;
                otherEdge = source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, edge - otherEdge);
    }

    /**
     * Measures misalignment across the direction: 17 and 66 compare vertical centres, 33 and 130
     * compare horizontal centres, each centre using an integer half of the height or width.
     * Example for 17: source top 0 height 100 gives centre 50, dest top 80 height 40 gives 100, so
     * the result is 50.
     */
    public static int getCenterDistance(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
            case 66:
                return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
            case 33:
            case 130:
                return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Merges every entry of eventMap into the stored events and saves only once after the loop, so
     * a failure anywhere in the loop means nothing from this call is saved. Both persist methods
     * are static synchronized on EventEncoder.class, so their load, put and save sequences cannot
     * interleave, and once CrashShield reports the class as crashing both return at once.
     */
    public static final synchronized void persistEvents(AppEventCollection eventMap) {
        if (CrashShield.isObjectCrashing(EventEncoder.class)) {
            return;
        }
        try {
            // This check runs inside the try, so if it rejects a null map the failure goes to
            // CrashShield.handleThrowable rather than to the caller.
            Checks.checkNotNull(eventMap, "eventsToPersist");
            PersistedEvents persistedEvents = AbstractDecoder.loadPersistedEvents();
            for (LibraryCallback libraryCallback : (Set<LibraryCallback>) eventMap.keySet()) {
                EventValue eventValue = eventMap.get(libraryCallback);
                // A key mapped to null aborts the whole batch: the exception skips
                // savePersistedEvents and lands in the catch.
                if (eventValue == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                persistedEvents.put(libraryCallback, eventValue.getValue());
            }
            AbstractDecoder.savePersistedEvents(persistedEvents);
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(EventEncoder.class, throwable);
        }
    }

    /**
     * Single-entry form of persistEvents with the same load, put and save order and the same crash
     * guard; eventValue is dereferenced without a check, so a null value raises inside the try and
     * goes to CrashShield.
     */
    public static final synchronized void persistEvent(LibraryCallback libraryCallback, EventValue eventValue) {
        if (CrashShield.isObjectCrashing(EventEncoder.class)) {
            return;
        }
        try {
            PersistedEvents persistedEvents = AbstractDecoder.loadPersistedEvents();
            persistedEvents.put(libraryCallback, eventValue.getValue());
            AbstractDecoder.savePersistedEvents(persistedEvents);
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(EventEncoder.class, throwable);
        }
    }

    // Walks the font's table directory to the metadata table and reads the emoji metadata list from it.
    public static MetadataList readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Works on a duplicate so the caller's mapped buffer keeps its own position; only the copy
        // is moved and later switched to little-endian.
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        ByteBufferReader byteBufferReader = new ByteBufferReader(0, duplicate);
        byteBufferReader.i(4);
        ByteBuffer buffer = byteBufferReader.a;
        // Masking with 65535 reads the count as unsigned 16-bit, so stored 0xFFFF becomes 65535
        // rather than -1; counts above 100 throw IOException before any table is scanned.
        int tableCount = buffer.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        byteBufferReader.i(6);
        long metadataOffset = -1;
        int tableIndex = 0;
        // Scans at most tableCount directory entries, each read as a tag int followed by reader
        // calls, and stops at the first whose tag equals the constant below, keeping its offset.
        // If none matches, metadataOffset stays -1 and the method falls through to the final
        // IOException.
        while (true) {
            if (tableIndex >= tableCount) {
                break;
            }
            int tag = buffer.getInt();
            byteBufferReader.i(4);
            long offset = byteBufferReader.h();
            byteBufferReader.i(4);
            if (1835365473 == tag) {
                metadataOffset = offset;
                break;
            }
            tableIndex++;
        }
        if (metadataOffset != -1) {
            // The argument is the distance from the current buffer position to the table offset
            // found above.
            byteBufferReader.i((int) (metadataOffset - buffer.position()));
            byteBufferReader.i(12);
            long entryCount = byteBufferReader.h();
            // Each entry is read as a tag int and two byteBufferReader.h() calls, of which only
            // the first result is kept as dataOffset; the first entry carrying either accepted tag
            // constant wins.
            for (int entry = 0; entry < entryCount; entry++) {
                int tag = buffer.getInt();
                long dataOffset = byteBufferReader.h();
                byteBufferReader.h();
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) duplicate).position((int) (dataOffset + metadataOffset));
                    MetadataList metadataList = new MetadataList();
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    // The absolute getInt reads at the current position without moving it, in
                    // little-endian after the order switch, and the list starts at position plus
                    // that value. Example: position 5000 with a stored 12 starts the list at 5012.
                    int rootOffset = duplicate.getInt(duplicate.position());
                    metadataList.init(duplicate.position() + rootOffset, duplicate);
                    return metadataList;
                }
            }
        }
        // Reached when no directory tag matches, or when no entry in the metadata table carries an
        // accepted tag.
        throw new IOException("Cannot read metadata.");
    }

    // Decides whether the first rectangle is a better focus candidate than the second, seen from the source.
    public static boolean isBetterCandidate(int direction, Rect source, Rect first, Rect second) {
        // Only a first rect inside the beam can win, and only against a second rect outside it;
        // every other combination, including both in the beam, returns false.
        boolean firstInBeam = isInBeam(direction, source, first);
        if (isInBeam(direction, source, second) || !firstInBeam) {
            return false;
        }
        boolean secondBeyond;
        // secondBeyond is true when second lies wholly past source's leading edge in the
        // direction, with touching edges counting.
        switch (direction) {
            case 17:
                secondBeyond = source.left >= second.right;
                break;
            case 33:
                secondBeyond = source.top >= second.bottom;
                break;
            case 66:
                secondBeyond = source.right <= second.left;
                break;
            case 130:
                secondBeyond = source.bottom <= second.top;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // A second rect not wholly past that edge loses outright to the in-beam first.
        if (!secondBeyond) {
            return true;
        }
        // Left and right stop here, so an in-beam first always beats an out-of-beam second
        // horizontally.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // For up and down, first still wins only when its gap is smaller than the distance from
        // source's leading edge to second's far edge, floored at 1. Example for 33: source top 300
        // and first bottom 250 give a gap of 50, second top 100 gives 200, and 50 < 200, so first
        // wins.
        int farEdgeDistance = direction == 33 ? source.top - second.top : second.bottom - source.bottom;
        return getGapDistance(direction, source, first) < Math.max(1, farEdgeDistance);
    }

    /**
     * Checks overlap on the axis across the direction with inclusive edges, so rects that only
     * touch count as in the beam. Example for 17: source top 100 bottom 200 and dest top 200
     * bottom 300 give true because 300 >= 100 and 200 <= 200.
     */
    public static boolean isInBeam(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
            case 66:
                return dest.bottom >= source.top && dest.top <= source.bottom;
            case 33:
            case 130:
                return dest.right >= source.left && dest.left <= source.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    // Uses the first emoji font provider that belongs to a system application.
    public static FontRequestEmojiCompatConfig findEmojiFontProvider(Context context) {
        // The factory is built with a null helper, and its helper field is then cast to
        // LogAndProviderHelper, which serves both the provider query and the ProviderInfo lookup.
        DefaultEmojiCompatConfigFactory configFactory = new DefaultEmojiCompatConfigFactory((ProviderHelper) null);
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        LogAndProviderHelper helper = (LogAndProviderHelper) configFactory.helper;
        Iterator it = helper.queryIntentContentProviders(packageManager, new Intent("androidx.content.action.LOAD_EMOJI_FONT")).iterator();
        ProviderInfo providerInfo = null;
        // Entries without ProviderInfo or without ApplicationInfo are skipped, and the loop stops
        // at the first that passes, so later matches are ignored.
        while (it.hasNext()) {
            ProviderInfo candidate = helper.getProviderInfo((ResolveInfo) it.next());
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            // A NameNotFoundException is logged with Log.wtf and turned into a null request, so
            // this failure reaches the caller as a null result instead of an exception.
            try {
                fontRequest = configFactory.generateFontRequestFrom(providerInfo, packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    /**
     * The value encoders from here down are left to subclasses; the concrete element helpers at
     * the end combine encodeElement with one of them.
     */
    @Override
    public abstract Encoder encodeInline(SerialDescriptor serialDescriptor);

    @Override
    public abstract void encodeByte(byte b);

    @Override
    public abstract void encodeShort(short s);

    @Override
    public abstract void encodeInt(int value);

    @Override
    public abstract void encodeLong(long value);

    @Override
    public abstract void encodeFloat(float f);

    @Override
    public abstract void encodeDouble(double d);

    @Override
    public abstract void encodeBoolean(boolean value);

    @Override
    public abstract void encodeChar(char c);

    @Override
    public abstract void encodeString(String value);

    @Override
    public abstract void encodeSerializableValue(SerializationStrategy serializationStrategy, Object value);

    public abstract void onFling(float x, float y, FlingState flingState);

    public abstract void onSelectionChanged(FocusItem focusItem, FocusItem otherFocusItem);

    public abstract void onThreadChanged(FocusItem focusItem, Thread thread);

    public abstract void setFocusDirection(int direction);

    public abstract void setTypeface(Typeface typeface, boolean flag);

    public abstract void encodeElement(SerialDescriptor serialDescriptor, int index);

    public abstract boolean swapCandidates(FocusContainer focusContainer, FocusCandidate expected, FocusCandidate update);

    public abstract boolean swapValues(FocusContainer focusContainer, Object expected, Object update);

    public abstract boolean swapItems(FocusContainer focusContainer, FocusItem expected, FocusItem update);

    /**
     * Each element helper checks its descriptor, then calls encodeElement with the descriptor and
     * index before the value encoder, so an implementation always receives the element position
     * ahead of its value.
     */
    public void encodeIntElement(int index, int value, SerialDescriptor serialDescriptor) {
        Checks.checkNotNull(serialDescriptor, "descriptor");
        encodeElement(serialDescriptor, index);
        encodeInt(value);
    }

    /**
     * value itself is not checked, so null is passed straight to encodeSerializableValue.
     */
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, SerializationStrategy serializationStrategy, Object value) {
        Checks.checkNotNull(serialDescriptor, "descriptor");
        Checks.checkNotNull(serializationStrategy, "serializer");
        encodeElement(serialDescriptor, index);
        encodeSerializableValue(serializationStrategy, value);
    }

    /**
     * Unlike the serializable form, a null string is checked by checkNotNull before encodeElement
     * is called.
     */
    public void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value) {
        Checks.checkNotNull(serialDescriptor, "descriptor");
        Checks.checkNotNull(value, "value");
        encodeElement(serialDescriptor, index);
        encodeString(value);
    }

    /**
     * When the serializer's descriptor is nullable, the value, null included, goes to
     * encodeSerializableValue so the serializer handles null itself; otherwise null is written
     * with encodeNull and any other value with encodeSerializableValue.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, SerializationStrategy serializationStrategy, Object value) {
        Checks.checkNotNull(serialDescriptor, "descriptor");
        Checks.checkNotNull(serializationStrategy, "serializer");
        encodeElement(serialDescriptor, index);
        if (serializationStrategy.getDescriptor().isNullable()) {
            encodeSerializableValue(serializationStrategy, value);
        } else if (value == null) {
            encodeNull();
        } else {
            encodeSerializableValue(serializationStrategy, value);
        }
    }

    /**
     * Registers the element against the parent descriptor, then returns the encoder that
     * encodeInline gives for that element's own descriptor at the same index.
     */
    public Encoder encodeInlineElement(ParentDescriptor parentDescriptor, int index) {
        Checks.checkNotNull(parentDescriptor, "descriptor");
        encodeElement(parentDescriptor, index);
        return encodeInline(parentDescriptor.getElementDescriptor(index));
    }
}
