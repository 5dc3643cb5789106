/*
 * Bundles many unrelated small helpers into one class: each constructor sets a type code and fills
 * first and second with the state for its variant, and each method casts those two fields to what
 * its matching constructor stored. The larger variants are a Reed-Solomon encoder whose generator
 * polynomials are cached in first and grow across calls, and a bottom-sheet window-insets
 * listener. Others are a registry that reads transport backend class names from service metadata
 * once and creates factories by reflection, a synchronized key-to-list store searched by type
 * assignability, a header list editor, and a logger for stream frames such as DATA, SETTINGS and
 * GO_AWAY. The remaining variants hold a scheduled future, two counters, a channel, a range or a
 * byte buffer. In the key-to-list store, entries must be added through getOrAddList before
 * findMatchingTypes can return them.
 */
package app.transport;

import support.TaskCallable;

import bytes.ByteSequence;
import bytes.DataBuffer;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.checks.Preconditions;
import app.codec.TaggedAdapter;

import binding.ValueBinding;

import calls.ScheduledRun;

import channels.ChannelStates;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.protobuf.s_2;
import com.google.protobuf.u_2;

import sheet.BottomSheetBehavior;

import core.ExecutorHolder;
import core.HeaderList;
import core.TaskStatus;

import errors.ErrorCode;

import factory.InstanceFactory;

import frames.FrameHandler;
import frames.FrameSettings;
import frames.SettingId;

import gf.FieldPolynomial;
import gf.GaloisField;

import graphics.EdgeInsets;

import inject.ValueSource;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import io.ktor.utils.io.ByteChannel;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import logging.AnalyticsHelper;

import periods.RangeBound;

import runtime.ClientOptions;
import runtime.ContextBinding;
import runtime.ContextClient;

import shared.Contract;

import sheet.SheetInsetsHandler;

import store.ContextStore;
import store.StoreOptions;

import web.RequestUrl;

// Holds two values whose meaning depends on type.
public final class TypedTask implements InstanceFactory, Contract, InsetsListener, ValueBinding {

    /**
     * Set by every constructor, but only toString reads it, so each method relies on being called
     * on an instance built by its matching constructor.
     */
    public int type;
    public Object first;
    public Object second;

    /**
     * Leaves first and second null; the tag argument is not stored.
     */
    public TypedTask(int type, TaskTag tag) {
        this.type = type;
    }

    public TypedTask(int type, Object first, Object second) {
        this.type = type; this.first = first; this.second = second;
    }

    /**
     * Stores view in first and host in second, the reverse of the argument order.
     */
    public TypedTask(Object host, Object view, int typeTag) {
        this.type = typeTag; this.second = host; this.first = view;
    }

    /**
     * Each argument is checked before it is stored, level first; isLoggable2 and the log methods
     * read the logger from first and the level from second.
     */
    public TypedTask(Level level, Logger logger) {
        type = 23; Preconditions.checkNotNull(level, "level"); second = level; Preconditions.checkNotNull(logger, "logger"); first = logger;
    }

    /**
     * Delegates to the copy constructor; the int is not used.
     */
    public TypedTask(TypedTask req, int ignored) {
        this(req); type = 25;
    }

    // Copies the url and wraps the header list of another request.
    public TypedTask(TypedTask req) {
        type = 25;
        // The url reference is shared with req, not duplicated.
        first = (RequestUrl) req.first;
        HeaderList h = (HeaderList) req.second;
        second = new TaggedAdapter(h, 0);
    }

    public TypedTask(TaskStatus status) {
        // The latch starts at one and is stored before the task is submitted, because the
        // TaskCallable receives this instance while construction is still running.
        type = 1; second = new CountDownLatch(1);
        ExecutorHolder.executor().execute(new FutureTask(new TaskCallable(0, this, status)));
    }

    public TypedTask(Context context) {
        // second starts null; loadBackendFactory treats null as a backend map that is not loaded
        // yet and fills it on the first call.
        type = 7; second = null; first = context;
    }

    public TypedTask(RangeBound min, RangeBound max) {
        type = 12;
        // Equal bounds are accepted: min 3 with max 3 passes, while min 5 with max 3 throws before
        // either field is set.
        boolean orderOk = min.value <= max.value;
        if (!orderOk) throw new IllegalArgumentException();
        first = min; second = max;
    }

    public TypedTask(ByteChannel channel) {
        type = 29;
        Intrinsics.checkNotNullParameter(channel, "channel");
        first = channel; second = ChannelStates.INITIAL;
    }

    /**
     * this(21, null) reaches the default branch, so first is an empty key list and second an empty
     * key-to-list map, which is the state getOrAddList and findMatchingTypes use.
     */
    public TypedTask() { this(21, (Object) null); type = 21; }

    // Starts the generator cache with the constant polynomial 1.
    public TypedTask(GaloisField field) {
        type = 19;
        second = field;
        List cache = new ArrayList();
        first = cache;
        // Index i of the cache holds the generator of degree i, so index 0 is the constant 1 and
        // correctErrors can extend the cache from its last entry without recomputing earlier ones.
        cache.add(new FieldPolynomial(field, new int[]{1}));
    }

    /**
     * Reaches case 27 of the switch, giving two zeroed AtomicLong counters for resetCounters; the
     * argument is not used.
     */
    public TypedTask(Object sentinel) { this(27, (Object) null); type = 27; }

    public TypedTask(ScheduledRun limiter, ScheduledFuture handle, int ignored) {
        // Delegates to the two-argument constructor; the int is not used.
        this(limiter, handle); type = 22;
    }

    public TypedTask(ScheduledRun limiter, ScheduledFuture handle) {
        // Only the future is checked; the limiter is stored as given.
        type = 22; first = limiter; Preconditions.checkNotNull(handle, "future"); second = handle;
    }

    public TypedTask(Level level) {
        // Logs through the logger named after the FrameHandler class, at the given level.
        this(level, Logger.getLogger(FrameHandler.class.getName())); type = 23;
    }

    public TypedTask(int length, int ignored) {
        this(length); type = 18;
    }

    public TypedTask(int length) {
        type = 18;
        // second keeps the raw array and first an s_2 built from the same array with offset 0 and
        // the full length; a negative length throws NegativeArraySizeException.
        byte[] buf = new byte[length]; second = buf;
        Logger l = u_2.i;
        first = new s_2(buf, 0, length);
    }

    // The second argument is not used; the fields are set up by type.
    public TypedTask(int type, Object ignored) {
        this.type = type;
        // Only types 9, 10, 11, 24, 27 and unlisted types get values; types 2 to 6 leave both
        // fields null, and unlisted types such as 21 get an empty list and map.
        switch (type) {
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 9:
                second = ""; first = new ArrayList();
                break;
            case 10:
                second = new HashMap<>();
                break;
            case 11:
                first = new Rect(); second = new Rect();
                break;
            case 24:
                // Type 24 starts an empty HeaderList, created with argument 5, which addHeader
                // later fills.
                second = new HeaderList(5);
                break;
            case 27:
                first = new AtomicLong(); second = new AtomicLong();
                break;
            default:
                first = new ArrayList(); second = new HashMap();
                break;
        }
    }

    /**
     * The cancelled flag is set before the future is cancelled, so isClosed already reports false
     * once this returns; cancel(false) lets a run that has already started finish instead of
     * interrupting it.
     */
    public void cancelTask() { ((ScheduledRun) first).cancelled = true; ((ScheduledFuture) second).cancel(false); }

    @Override
    public Object createTransport() { return new ContextStore((Context) ((ValueSource) first).get(), (StoreOptions) ((ValueSource) second).get()); }

    // Reed-Solomon: writes the error correction bytes into the tail of received.
    public void correctErrors(int[] received, int eccCount) {
        // received holds data in its first received.length minus eccCount entries and is
        // overwritten in its last eccCount entries; both parts must be non-empty, so a length of
        // 10 with eccCount 10 throws.
        if (eccCount == 0)
            throw new IllegalArgumentException("No error correction bytes");
        int dataLength = received.length - eccCount;
        if (dataLength <= 0) throw new IllegalArgumentException("No data bytes provided");

        // The cache holds generators up to degree size minus 1, so it is extended only when the
        // requested degree is missing; later calls with the same or a smaller eccCount reuse it.
        if (eccCount >= ((List) this.first).size()) {
            List cache = (List) this.first;
            FieldPolynomial lastPoly = (FieldPolynomial) cache.get(cache.size() - 1);
            // Each pass multiplies the last generator by (x + exp[count - 1 + generatorBase]) and
            // appends the result. Example: a cache of just [1] with eccCount 2 and base b yields
            // [1, exp[b]], then that product times (x + exp[b + 1]).
            for (int count = ((List) this.first).size(); count <= eccCount; count++) {
                GaloisField field = (GaloisField) this.second;
                int[] coeffs = {1, field.expTable[(count - 1) + field.generatorBase]};
                if (coeffs[0] == 0) {
                    int k = 1;
                    while (k < coeffs.length && coeffs[k] == 0) k++;
                    if (k == coeffs.length) {
                        coeffs = new int[]{0};
                    } else {
                        int[] trimmed = new int[coeffs.length - k];
                        System.arraycopy(coeffs, k, trimmed, 0, trimmed.length);
                        coeffs = trimmed;
                    }
                }
                GaloisField lastField = lastPoly.field;
                if (!lastField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoeffs = lastPoly.coefficients;
                // A zero leading coefficient on either side marks the zero polynomial, whose
                // product is zero.
                if (lastCoeffs[0] != 0 && coeffs[0] != 0) {
                    // Schoolbook multiplication: degrees m and n give m + n + 1 coefficients, and
                    // each cell XORs together every row and col product with the same row + col,
                    // XOR being addition in this field.
                    int[] product = new int[lastCoeffs.length + coeffs.length - 1];
                    for (int row = 0; row < lastCoeffs.length; row++) {
                        for (int col = 0; col < coeffs.length; col++) {
                            product[row + col] = lastField.multiply(lastCoeffs[row], coeffs[col]) ^ product[row + col];
                        }
                    }
                    lastPoly = new FieldPolynomial(lastField, product);
                } else {
                    lastPoly = lastField.zero;
                }
                ((List) this.first).add(lastPoly);
            }
        }

        // The generator of degree eccCount, read only after the cache is long enough to hold it.
        FieldPolynomial generator = (FieldPolynomial) ((List) this.first).get(eccCount);
        int[] message = new int[dataLength];
        System.arraycopy(received, 0, message, 0, dataLength);
        GaloisField field = (GaloisField) this.second;

        int[] rcsCoeffs = message;
        if (rcsCoeffs.length == 0) throw new IllegalArgumentException();
        // Leading zero data values are dropped so the dividend starts with a non-zero coefficient;
        // an all-zero message becomes the single coefficient 0, and a one-value message keeps its
        // value even when it is 0.
        if (rcsCoeffs.length > 1 && rcsCoeffs[0] == 0) {
            int k = 1;
            while (k < rcsCoeffs.length && rcsCoeffs[k] == 0) k++;
            if (k == rcsCoeffs.length) {
                rcsCoeffs = new int[]{0};
            } else {
                int[] trimmed = new int[rcsCoeffs.length - k];
                System.arraycopy(rcsCoeffs, k, trimmed, 0, trimmed.length);
                rcsCoeffs = trimmed;
            }
        }
        if (eccCount < 0) {
            throw new IllegalArgumentException();
        }

        // Shifts the message up by eccCount powers: the data coefficients go to the front and
        // eccCount zeros follow, so the remainder of dividing by the generator gives the check
        // values. Multiplying by 1 leaves each value as it is.
        int newLength = rcsCoeffs.length + eccCount;
        int[] padded = new int[newLength];
        for (int pad = 0; pad < rcsCoeffs.length; pad++) {
            padded[pad] = field.multiply(rcsCoeffs[pad], 1);
        }
        FieldPolynomial rsc = new FieldPolynomial(field, padded);

        // polynomial long division of rsc by generator
        if (!field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] genCoeffs = generator.coefficients;
        if (genCoeffs[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        // The index works out to 0, so gen256x is the leading coefficient of the generator.
        int invGenFactor = genCoeffs.length - 1;
        int gen256x = genCoeffs[(genCoeffs.length - 1) - invGenFactor];
        if (gen256x == 0) {
            throw new ArithmeticException();
        }
        // With exp and log as the field's power and logarithm tables, exp[size - 1 - log[c]] is
        // the multiplicative inverse of the leading coefficient c; every division step scales by
        // it.
        int invGen10x = field.logTable[gen256x];
        int gen1sInv = field.size - invGen10x - 1;
        int invGen2sExp = field.expTable[gen1sInv];

        FieldPolynomial zero = field.zero;
        FieldPolynomial qotient = zero;
        FieldPolynomial remainder = rsc;

        // Each pass cancels the leading coefficient of the remainder; the loop stops once the
        // remainder's degree falls below the generator's or the remainder's leading coefficient is
        // 0.
        while (remainder.coefficients.length - 1 >= genCoeffs.length - 1 && remainder.coefficients[0] != 0) {
            int degreeDiff = (remainder.coefficients.length - 1) - (genCoeffs.length - 1);
            // The index simplifies to 0, so this is the remainder's leading coefficient.
            int origCoef = remainder.coefficients[(remainder.coefficients.length - 1) - (remainder.coefficients.length - 1)];
            int scaledByInverse = field.multiply(origCoef, invGen2sExp);

            if (degreeDiff < 0) throw new IllegalArgumentException();
            GaloisField generatorField = generator.field;
            FieldPolynomial term;
            if (scaledByInverse == 0) {
                term = generatorField.zero;
            } else {
                // The generator, scaled by that factor and followed by degreeDiff zeros, is
                // multiplied by x to the degreeDiff, which lines up its leading term with the
                // remainder's so that adding the two cancels it.
                int[] coeffs = new int[degreeDiff + genCoeffs.length];
                for (int coef = 0; coef < genCoeffs.length; coef++) {
                    coeffs[coef] = generatorField.multiply(genCoeffs[coef], scaledByInverse);
                }
                term = new FieldPolynomial(generatorField, coeffs);
            }

            if (degreeDiff < 0) throw new IllegalArgumentException();
            FieldPolynomial qterm;
            if (scaledByInverse == 0) {
                qterm = zero;
            } else {
                // A single-term quotient piece: the scale factor followed by degreeDiff zeros.
                int[] qCoeffs = new int[degreeDiff + 1];
                qCoeffs[0] = scaledByInverse;
                qterm = new FieldPolynomial(field, qCoeffs);
            }
            qotient = qotient.addOrSubtract(qterm);
            remainder = remainder.addOrSubtract(term);
        }

        // remainder becomes the error correction bytes, left-padded with zeros
        int zeroPrefix = eccCount - remainder.coefficients.length;
        for (int pad = 0; pad < zeroPrefix; pad++) received[dataLength + pad] = 0;
        System.arraycopy(remainder.coefficients, 0, received, dataLength + zeroPrefix, remainder.coefficients.length);
    }

    @Override
    public InsetsSnapshot onProviderReset(View v, InsetsSnapshot insets) {
        // first is the handler and second the stored base padding, so each call rebuilds padding
        // from that base instead of adding insets onto the previous result.
        SheetInsetsHandler target = (SheetInsetsHandler) this.first;
        RelativePadding initialPadding = (RelativePadding) this.second;
        int paddingLeft = initialPadding.start;
        int paddingRight = initialPadding.end;
        int paddingBottom = initialPadding.bottom;

        // Reads two inset sets by the type masks 7 and 32; the first drives padding and margins,
        // the second only B.
        EdgeInsets insetTypes = insets.getInsets(7);
        EdgeInsets insetTypesIme = insets.getInsets(32);

        BottomSheetBehavior behavior = (BottomSheetBehavior) target.behavior;
        // L gets the top inset of set 7 on every call, before any flag is checked.
        behavior.L = insetTypes.top;

        // In right-to-left layouts the start padding goes on the right, so start and end swap:
        // with start 8, end 4 and a left inset of 10, RTL gives a left padding of 4 + 10 = 14.
        boolean isRtl = ViewUtils.isLayoutRtl(v);
        // Sides whose flag is off keep the view's current padding.
        int newPaddingBottom = v.getPaddingBottom();
        int left = v.getPaddingLeft();
        int right = v.getPaddingRight();

        if (behavior.D) {
            // The bottom uses the system window bottom inset, not the bottom of set 7.
            behavior.K = insets.getSystemWindowInsetBottom();
            newPaddingBottom = behavior.K + paddingBottom;
        }
        if (behavior.E) {
            left = (isRtl ? paddingRight : paddingLeft) + insetTypes.left;
        }
        if (behavior.F) {
            right = (isRtl ? paddingLeft : paddingRight) + insetTypes.right;
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // A margin changes only where it differs from the inset, and setLayoutParams runs at most
        // once, so an unchanged layout does not request a new layout pass.
        boolean layoutChanged = false;
        if (behavior.H && lp.leftMargin != insetTypes.left) {
            lp.leftMargin = insetTypes.left;
            layoutChanged = true;
        }
        if (behavior.I && lp.rightMargin != insetTypes.right) {
            lp.rightMargin = insetTypes.right;
            layoutChanged = true;
        }
        if (behavior.J && lp.topMargin != insetTypes.top) {
            lp.topMargin = insetTypes.top;
            layoutChanged = true;
        }
        if (layoutChanged) {
            v.setLayoutParams(lp);
        }
        // Top padding is left as it is.
        v.setPadding(left, v.getPaddingTop(), right, newPaddingBottom);

        // Q runs when D is set or gesture insets are tracked, and the insets are returned as
        // received.
        if (target.trackGestureInsets) behavior.B = insetTypesIme.bottom;
        if (behavior.D || target.trackGestureInsets) behavior.Q();
        return insets;
    }

    // Reads the backend map from the discovery service metadata once, then instantiates by name.
    public CctBackendFactory loadBackendFactory(String backendName) {
        // second doubles as a cache: it is null only until the first call, after which the map,
        // even an empty one, is reused and the package manager is not queried again.
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle metadata;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it, metaData on the
                    // returned info is not filled in.
                    ServiceInfo info = pm.getServiceInfo(
                            new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (info != null) metadata = info.metaData;
                    else { Log.w("BackendRegistry", "TransportBackendDiscovery has no service info."); metadata = null; }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }

            Map result;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                result = Collections.emptyMap();
            } else {
                result = new HashMap();
                for (String key : metadata.keySet()) {
                    Object rawValue = metadata.get(key);
                    // Only String values under keys that start with backend: count, and everything
                    // after that 8-character prefix is the class name. Example: key
                    // backend:a.b.Factory with value "cct, ,legacy" maps cct and legacy to
                    // a.b.Factory and drops the blank entry. A name listed under two keys keeps
                    // whichever key the bundle iterates last.
                    if (rawValue instanceof String && key.startsWith("backend:")) {
                        String[] parts = ((String) rawValue).split(",", -1);
                        for (String part : parts) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                result.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.second = result;
        }

        String className = (String) ((Map) this.second).get(backendName);
        if (className != null) {
            try {
                Class<?> factoryClass = Class.forName(className);
                // Uses the declared no-argument constructor; each reflective failure below is
                // logged and falls through to return null, as an unknown name does.
                return factoryClass.asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            } catch (IllegalAccessException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            } catch (InstantiationException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            } catch (NoSuchMethodException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            } catch (InvocationTargetException e) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            }
        }
        return null;
    }

    /**
     * first keeps keys in first-insertion order with no duplicates, and second maps each key to
     * its list; the stored list itself is returned, so entries added to it are seen by
     * findMatchingTypes. Both methods lock this instance.
     */
    public synchronized List getOrAddList(String key) {
        if (!((List) this.first).contains(key)) {
            ((List) this.first).add(key);
        }
        List l = (List) ((Map) this.second).get(key);
        if (l == null) {
            l = new ArrayList();
            ((Map) this.second).put(key, l);
        }
        return l;
    }

    /**
     * Walks keys in the order getOrAddList first saw them and collects each distinct targetType
     * whose entry accepts firstType as source and whose target fits secondType. Example: an entry
     * with sourceType Object and targetType String matches firstType Integer with secondType
     * CharSequence, adding String once.
     */
    public synchronized ArrayList findMatchingTypes(Class firstType, Class secondType) {
        ArrayList result = new ArrayList();
        for (String key : (List<String>) first) {
            List list = (List) ((Map) second).get(key);
            if (list == null) continue;
            for (IndexedClickListener banks : (List<IndexedClickListener>) list) {
                boolean matches = banks.sourceType.isAssignableFrom(firstType)
                        && secondType.isAssignableFrom(banks.targetType);
                if (matches && !result.contains(banks.targetType)) {
                    result.add(banks.targetType);
                }
            }
        }
        return result;
    }

    // Validates the header and replaces every existing value with the same name.
    public void addHeader(String name, String v) {
        HeaderList h = (HeaderList) second;
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        int index = 0;
        // Names and values allow only characters 0x20 to 0x7e, so a tab or any non-ASCII character
        // throws with its code and position; the name is checked before the null test on the
        // value.
        for (int pos = 0; pos < length; pos++) {
            char ch = name.charAt(pos);
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(ch), Integer.valueOf(pos),
                        name));
            }
        }
        if (v == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = v.length();
        for (int pos = 0; pos < valueLength; pos++) {
            char ch = v.charAt(pos);
            if (ch <= '\u001f' || ch >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(ch), Integer.valueOf(pos),
                        v));
            }
        }
        ArrayList namesAndValues;
        // namesAndValues is a flat list of name, value, name, value; a case-insensitive match
        // removes both entries at index, and the -2 then +2 leaves index in place to test the pair
        // that slid down. Example: [Accept, a, ACCEPT, b, Host, h] with name accept becomes [Host,
        // h] before the new pair is appended.
        while (true) {
            namesAndValues = h.namesAndValues;
            if (index >= namesAndValues.size()) {
                break;
            }
            if (name.equalsIgnoreCase((String) namesAndValues.get(index))) {
                namesAndValues.remove(index);
                namesAndValues.remove(index);
                index -= 2;
            }
            index += 2;
        }
        // The new pair goes at the end with the name's case kept and the value trimmed after
        // validation, so " x " is stored as x.
        namesAndValues.add(name);
        namesAndValues.add(v.trim());
    }

    public boolean isClosed() {
        // True only while the run has neither started nor been cancelled.
        return !((ScheduledRun) first).started && !((ScheduledRun) first).cancelled;
    }

    /**
     * Every log method checks this first, so messages are built only when the level is enabled.
     */
    public boolean isLoggable2() { return ((Logger) first).isLoggable((Level) second); }

    public void logData(int streamId, int windowIncrement, DataBuffer data, int byteCount, boolean inFinished) {
        if (isLoggable2()) {
            // The first argument picks the direction label, and the second is the value printed as
            // streamId.
            String msg = AnalyticsHelper.directionLabel(streamId)
                    + " DATA: streamId=" + windowIncrement
                    + " endStream=" + inFinished
                    + " length=" + byteCount
                    + " bytes=" + describeBuffer(data);
            ((Logger) first).log((Level) second, msg);
        }
    }

    public void logGoAway(int type, int size, ErrorCode random, ByteSequence byteCount) {
        if (isLoggable2()) {
            String requestURI = String.valueOf(random);
            int length = byteCount.size();
            // The bytes are copied into a fresh DataBuffer that describeBuffer reads from; length
            // is taken before the copy.
            DataBuffer buffer = new DataBuffer();
            buffer.write(byteCount);
            ((Logger) first).log((Level) second,
                    AnalyticsHelper.directionLabel(type)
                            + " GO_AWAY: lastStreamId=" + size
                            + " errorCode=" + requestURI
                            + " length=" + length
                            + " bytes=" + describeBuffer(buffer));
        }
    }

    // Hex of the buffer, cut to 64 bytes.
    public static String describeBuffer(DataBuffer source) {
        long byteCount = source.size;
        // Example: 100 bytes give the hex of the first 64 followed by "...", while 64 or fewer are
        // shown in full.
        if (byteCount <= 64) return source.readByteSequence().hex();
        return source.readByteSequence((int) Math.min(byteCount, 64)).hex() + "...";
    }

    public void logPing(int type, long offset) {
        if (isLoggable2()) {
            long ns = offset;
            // ack is always printed as false, and the long argument is printed as bytes.
            String msg = AnalyticsHelper.directionLabel(type)
                    + " PING: ack=" + false
                    + " bytes=" + ns;
            ((Logger) first).log((Level) second, msg);
        }
    }

    public void logRstStream(int type, int streamId, ErrorCode length) {
        if (isLoggable2()) {
            ((Logger) first).log((Level) second,
                    AnalyticsHelper.directionLabel(type)
                            + " RST_STREAM: streamId=" + streamId
                            + " errorCode=" + length);
        }
    }

    public void logSettings(int type, FrameSettings settings) {
        if (isLoggable2()) {
            // EnumMap prints its entries in SettingId declaration order; only settings for which c
            // returns true are included, each with its value from d at the same id.
            EnumMap values = new EnumMap(SettingId.class);
            for (SettingId setting : SettingId.values()) {
                if (settings.c(setting.id)) {
                    values.put(setting, settings.d[setting.id]);
                }
            }
            ((Logger) first).log((Level) second,
                    AnalyticsHelper.directionLabel(type)
                            + " SETTINGS: ack=" + false
                            + " settings=" + values.toString());
        }
    }

    public void logWindowUpdate(int streamId, int type, long windowSizeIncrement) {
        if (isLoggable2()) {
            ((Logger) first).log((Level) second,
                    AnalyticsHelper.directionLabel(streamId)
                            + " WINDOW_UPDATE: streamId=" + type
                            + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * Each counter is set to zero atomically, but the two sets are separate steps, so a reader
     * between them can see one counter reset and the other not.
     */
    public void resetCounters() {
        ((AtomicLong) first).set(0L);
        ((AtomicLong) second).set(0L);
    }

    @Override
    public String toString() {
        switch (type) {
            // Only type 25 has a custom form, and it shows the url alone, not the headers.
            case 25: return "Request{url=" + (RequestUrl) first + "}";
            default: return super.toString();
        }
    }

    @Override
    public Object provideContext() {
        // The context is re-read on every call, and a null one fails with a NullPointerException;
        // the options come from second's own provideContext, and a new ContextClient is returned
        // each time.
        Context builderWithA = ((ContextBinding) this.first).module.context;
        if (builderWithA == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return new ContextClient(builderWithA, (ClientOptions) ((ValueBinding) this.second).provideContext());
    }
}
