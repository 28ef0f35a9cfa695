/*
 * Static helpers for building AVC and HEVC codec strings, converting MP4 timestamps to Date,
 * decoding multi-byte UTF-8 sequences into UTF-16 chars, and comparing possibly-null objects,
 * together with interface methods that turn AES-EAX parameters into a serialized key template and
 * handle resources. The UTF-8 helpers rely on the caller having already chosen the sequence length
 * from the lead byte, and on an output array with room at the given position (two slots for
 * four-byte sequences). The class has no instance fields, so its many static instances differ only
 * in identity. Table's constructor fills sharedInstance on first use.
 */
package app.codec;

import app.common.Callback;
import app.common.DefaultAction;
import app.common.FallbackAction;

import app.data.CryptoRegistry;

import app.keyset.KeysetHandles;

import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;

import app.keys.KeyFormat;
import app.keys.KeyManager;
import app.keys.KeyTypeInfo;
import app.keys.PrimitiveKey;

import app.option.Options;

import app.resource.Resource;

import app.factory.ObjectFactory;

import app.transcode.ResourceTranscoder;

import app.internal.AesEaxKeyFormat;
import app.internal.AesEaxParameters;
import app.internal.AesEaxParams;
import app.internal.AesEaxSerializers;
import app.internal.AesEaxVariant;
import app.internal.CaseHandler;
import app.internal.CaseTask;
import app.internal.ClosableResource;
import app.internal.Component;
import app.internal.CryptoKey;
import app.internal.CryptoPrimitive;
import app.internal.KeyDataSerializer;
import app.internal.KeyParams;
import app.internal.KeyProto;
import app.internal.KeyTemplate;
import app.internal.KeyTemplateBuilder;
import app.internal.MessageBuilder;
import app.internal.ParametersSerializer;
import app.internal.ParseException;
import app.internal.PrimitiveConstructor;
import app.internal.ThreadLocalCache;

public final class CodecUtil implements Callback, ResourceTranscoder, KeyManager, ObjectFactory, Component, ParametersSerializer, PrimitiveConstructor {
    /**
     * Starts null and is set by the first Table constructed.
     */
    public static CodecUtil sharedInstance;
    public static final DefaultAction defaultAction = new DefaultAction();
    public static final FallbackAction fallbackAction = new FallbackAction();
    public static final CodecUtil defaultInstance = new CodecUtil();
    public static final int[] colorStateListItemAttrs = {16843173, 16843551, 16844359,
            com.free.voice.translator.speak.all.languages.translator.R.attr.alpha,
            com.free.voice.translator.speak.all.languages.translator.R.attr.lStar};
    public static final int[] fontFamilyAttrs = {com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderAuthority,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderCerts,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderFetchStrategy,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderFetchTimeout,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderPackage,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderQuery,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontProviderSystemFontFamily};
    public static final int[] fontFamilyFontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144,
            com.free.voice.translator.speak.all.languages.translator.R.attr.font,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontStyle,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontVariationSettings,
            com.free.voice.translator.speak.all.languages.translator.R.attr.fontWeight,
            com.free.voice.translator.speak.all.languages.translator.R.attr.ttcIndex};
    public static final int[] gradientColorAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] gradientColorItemAttrs = {16843173, 16844052};
    public static final CodecUtil commonInstance = new CodecUtil();
    public static final CodecUtil standardInstance = new CodecUtil();
    public static final CodecUtil basicInstance = new CodecUtil();
    public static final CodecUtil plainInstance = new CodecUtil();
    public static final CodecUtil simpleInstance = new CodecUtil();
    public static final int[] elevationAttrs = {com.free.voice.translator.speak.all.languages.translator.R.attr.elevation};
    public static final CaseHandler caseHandler = new CaseHandler(1);
    public static final CodecUtil genericInstance = new CodecUtil();
    public static final CaseTask caseTask = new CaseTask(3);
    public static final byte[] nalStartCode = {0, 0, 0, 1};
    /**
     * Indexed by profileSpace in formatHevcCodec: 0 adds no prefix, 1 to 3 add A to C, and any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] chromaNames = {"", "A", "B", "C"};
    public static final ThreadLocalCache threadLocalCache = new ThreadLocalCache(6);
    public static final CodecUtil neutralInstance = new CodecUtil();
    public static final CodecUtil emptyInstance = new CodecUtil();

    /**
     * Each value is printed as two upper-case hex digits, e.g. 100, 0, 40 gives "avc1.640028";
     * values above 255 print more digits and widen the string.
     */
    public static String formatAvcCodec(int avcProfileIdc, int profileCompat, int avcLevelIdc) {
        return String.format("avc1.%02X%02X%02X", new Object[]{Integer.valueOf(avcProfileIdc), Integer.valueOf(profileCompat), Integer.valueOf(avcLevelIdc)});
    }

    public static String formatHevcCodec(int profileSpace, boolean tierFlag, int profileIdc, int profileCompatibilityFlags, int[] constraintFlags, int levelIdc) {
        int trailingZeros;
        Object[] objArr = new Object[5];
        objArr[0] = chromaNames[profileSpace];
        objArr[1] = Integer.valueOf(profileIdc);
        objArr[2] = Integer.valueOf(profileCompatibilityFlags);
        objArr[3] = Character.valueOf(tierFlag ? 'H' : 'L');
        objArr[4] = Integer.valueOf(levelIdc);
        // Profile compatibility flags print as hex without padding, the level as decimal, e.g.
        // space 0, idc 1, flags 6, tier false, level 93 gives "hvc1.1.6.L93".
        StringBuilder sb = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", objArr));
        // Drop trailing zero constraint bytes
        int trailingZeros2 = 6;
        while (true) {
            if (trailingZeros2 <= 0) {
                break;
            } else if (constraintFlags[trailingZeros2 - 1] != 0) {
                break;
            } else {
                trailingZeros2--;
            }
        }
        // Example: constraints {0x90,0,0,0,0,0} keep one byte and append ".90"; all zeros append
        // nothing.
        for (trailingZeros = 0; trailingZeros < trailingZeros2; trailingZeros++) {
            sb.append(String.format(".%02X", Integer.valueOf(constraintFlags[trailingZeros])));
        }
        return sb.toString();
    }

    // MP4 timestamps count seconds from 1904-01-01; shift them to the Unix epoch
    public static Date toDateFromMp4Time(long mp4Time) {
        // Arithmetic stays in long before scaling to milliseconds, so e.g. mp4Time 2082844800
        // yields Date(0).
        return new Date((-2082844800 + mp4Time) * 1000);
    }

    public static void decodeUtf8TwoBytes(byte byte1, byte byte2, char[] resultChars, int resultPosition) throws ParseException {
        // Signed lead bytes below -62 include 0xC0 and 0xC1, which could only encode code points
        // below 0x80 in an overlong form.
        if (byte1 < -62 || isMalformedContinuation(byte2)) {
            throw ParseException.invalidUtf8();
        }
        // Keeps 5 payload bits of the lead and 6 of the continuation, e.g. 0xC3 0xA9 gives
        // (3<<6)|0x29 = U+00E9.
        resultChars[resultPosition] = (char) (((byte1 & 31) << 6) | (byte2 & 63));
    }

    public static void decodeUtf8ThreeBytes(byte byte1, byte byte2, byte byte3, char[] resultChars, int resultPosition) throws ParseException {
        if (isMalformedContinuation(byte2)) {
            throw ParseException.invalidUtf8();
        }
        // Reject overlong encodings and UTF-16 surrogate code points
        if (byte1 != -32 || byte2 >= -96) {
            // Lead 0xED with a second byte of 0xA0 or more would decode into U+D800 to U+DFFF.
            if (byte1 == -19 && byte2 >= -96) {
                throw ParseException.invalidUtf8();
            }
            if (isMalformedContinuation(byte3)) {
                throw ParseException.invalidUtf8();
            }
            // E.g. 0xE2 0x82 0xAC gives (2<<12)|(2<<6)|0x2C = U+20AC.
            resultChars[resultPosition] = (char) (((byte1 & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
            return;
        }
        throw ParseException.invalidUtf8();
    }

    public static void decodeUtf8FourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultChars, int resultPosition) throws ParseException {
        // The shift test keeps the lead's low nibble in the top bits and offsets the second byte
        // so the result is zero only for codes U+10000 to U+10FFFF: 0xF0 needs a second byte of at
        // least 0x90, and 0xF4 one below 0x90.
        if (isMalformedContinuation(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || isMalformedContinuation(byte3) || isMalformedContinuation(byte4)) {
            throw ParseException.invalidUtf8();
        }
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        // Split the supplementary code point into a high and a low surrogate
        resultChars[resultPosition] = (char) ((codePoint >>> 10) + 55232);
        resultChars[resultPosition + 1] = (char) ((codePoint & 1023) + 56320);
    }

    public static boolean isMalformedContinuation(byte b) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed Java bytes, so anything larger
        // is not one.
        return b > -65;
    }

    @Override
    public final KeyParams serializeParameters(PrimitiveKey primitiveKey) throws GeneralSecurityException {
        AesEaxParameters parameters = (AesEaxParameters) primitiveKey;
        KeyDataSerializer keyDataSerializer = AesEaxSerializers.keyDataSerializer;
        KeyTemplateBuilder templateBuilder = KeyTemplate.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
        MessageBuilder formatBuilder = AesEaxKeyFormat.newBuilder();
        MessageBuilder paramsBuilder = AesEaxParams.newBuilder();
        int ivSize = parameters.ivSize;
        // Each builder setter is preceded by copyOnWrite so the builder's instance is writable
        // before it is modified.
        paramsBuilder.copyOnWrite();
        AesEaxParams.setIvSize((AesEaxParams) paramsBuilder.instance, ivSize);
        AesEaxParams params = (AesEaxParams) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        AesEaxKeyFormat.setParams((AesEaxKeyFormat) formatBuilder.instance, params);
        int keySize = parameters.keySize;
        formatBuilder.copyOnWrite();
        AesEaxKeyFormat.setKeySize((AesEaxKeyFormat) formatBuilder.instance, keySize);
        templateBuilder.setValue(((AesEaxKeyFormat) formatBuilder.build()).toByteString());
        AesEaxVariant variant = parameters.variant;
        // Each known variant maps to its own output prefix code; any other variant, null included,
        // raises GeneralSecurityException.
        int outputPrefix = 0;
        if (AesEaxVariant.TINK.equals(variant)) {
            outputPrefix = 2;
        } else if (AesEaxVariant.CRUNCHY.equals(variant)) {
            outputPrefix = 5;
        } else if (AesEaxVariant.NO_PREFIX.equals(variant)) {
            outputPrefix = 4;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        templateBuilder.setOutputPrefix(outputPrefix);
        return KeyProto.create((KeyTemplate) templateBuilder.build());
    }

    @Override
    public final Object constructPrimitive(CryptoRegistry registry) throws GeneralSecurityException {
        // Anything other than a CryptoKey fails the cast; each call returns a new CryptoPrimitive.
        CryptoKey key = (CryptoKey) registry;
        return new CryptoPrimitive();
    }

    @Override
    public final Object getKeysetHandle() {
        KeyTypeInfo keyTypeInfo = KeyFormat.typeInfo;
        return KeysetHandles.instance.get().value();
    }

    @Override
    public Resource copyReadOnlyBuffer(Resource resource, Options options) {
        // Returns the same resource object; options are not consulted.
        return resource;
    }

    @Override
    public void closeResource(Object obj) {
        ((ClosableResource) obj).close();
    }

    @Override
    public Object newArrayList() {
        return new ConcurrentSkipListMap();
    }

    public static boolean equalsNullable(Object obj1, Object obj2) {
        // Two nulls are equal through the identity check; a null first argument against a non-null
        // second is false; otherwise obj1.equals decides.
        if (obj1 == obj2) {
            return true;
        }
        if (obj1 == null) {
            return false;
        }
        return obj1.equals(obj2);
    }
}
