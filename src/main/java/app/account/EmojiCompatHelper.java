/*
 * Static utilities around emoji support plus a few small diagnostic helpers. One path locates a
 * system emoji font provider and builds an EmojiCompat config from it. Another reads the platform
 * emoji consistency set by reflection, and a third finds the emoji metadata inside a memory-mapped
 * font file. The remaining helpers cover broadcast PendingIntents, ISO date checks, bundle logging
 * and a nanosecond remainder. Nothing is shared between calls, and the logging helpers all go
 * through LogSink.
 */
package app.account;

import android.os.Bundle;

import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.google.android.gms.internal.firebase_auth_api.k8_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Set;

import actions.LogAction;
import helpers.BundleValueAction;
import helpers.IsoDateParser;
import logging.LoggerHolder;
import metadata.EmojiMetadata;
import sdk.logging.LogSink;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class EmojiCompatHelper {
    // Uses the first system content provider that serves emoji fonts.
    public static FontRequestEmojiCompatConfig createDefaultEmojiConfig(android.content.Context context) {
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper helper;
        android.content.pm.ProviderInfo providerInfo;
        // The helper is chosen by platform level and is used only to read the provider package's
        // signing signatures.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            helper = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();
        } else {
            helper = new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19();
        }
        android.content.pm.PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        android.content.Intent intent = new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT");
        java.util.Iterator it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        while (true) {
            if (it.hasNext()) {
                providerInfo = ((android.content.pm.ResolveInfo) it.next()).providerInfo;
                if (providerInfo != null) {
                    android.content.pm.ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                    if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                        break;
                    }
                }
            } else {
                // Running out of candidates leaves providerInfo null, which makes the method
                // return null instead of a config.
                providerInfo = null;
                break;
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                java.lang.String authority = providerInfo.authority;
                java.lang.String packageName = providerInfo.packageName;
                android.content.pm.Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                java.util.ArrayList signatureBytes = new java.util.ArrayList();
                for (android.content.pm.Signature signature : signatures) {
                    signatureBytes.add(signature.toByteArray());
                }
                // Every signature of the package goes into one inner list, so the request holds
                // exactly one certificate set.
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", java.util.Collections.singletonList(signatureBytes));
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A package that cannot be found during the signature lookup is reported through
                // Log.wtf and also ends in a null return.
                android.util.Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }
        return null;
    }

    public static java.util.Set loadEmojiConsistencySet() {
        try {
            // Reflection lets this run on platforms without android.text.EmojiConsistency. A
            // missing class or any other failure lands in the catch and yields an empty set.
            java.lang.Object invoke = java.lang.Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return java.util.Collections.emptySet();
            }
            java.util.Set set = (java.util.Set) invoke;
            // Only a set made entirely of code point arrays is accepted.
            for (java.lang.Object item : set) {
                if (!(item instanceof int[])) {
                    return java.util.Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable e) {
            return java.util.Collections.emptySet();
        }
    }

    public static android.app.PendingIntent createBroadcast(android.content.Context context, int requestCode, android.content.Intent intent) {
        // The flags are passed through unchanged, and the Kotlin check throws if getBroadcast
        // returns null, so callers never receive null.
        android.app.PendingIntent broadcast = android.app.PendingIntent.getBroadcast(context, requestCode, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(...)");
        return broadcast;
    }

    public static final int elapsedNanosMod() {
        // Keeps the nanoTime remainder below one million, so 5,123,456,789 ns gives 456,789.
        // Because nanoTime may be negative, results range from -999,999 to 999,999.
        return (int) (System.nanoTime() % 1000000);
    }

    public static final boolean isValidIsoDate(String isoString) {
        Intrinsics.checkNotNullParameter(isoString, "isoString");
        try {
            if (StringsKt.isBlank(isoString)) {
                return false;
            }
            // Only a parse result whose getTime() is zero or greater counts as valid, so a parsed
            // value of -1 or lower returns false.
            return IsoDateParser.parse(isoString).getTime() > -1L;
        } catch (Throwable e) {
            k8_2 logger = LoggerHolder.logger;
            // Any parse failure is logged with the input string and turned into false, so nothing
            // propagates to the caller.
            LogSink.log(null, new LogAction(isoString, 4), 7);
            return false;
        }
    }

    public static final void logBundle(String tag, Bundle bundle) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            if (keySet != null && !keySet.isEmpty()) {
                k8_2 logger = LoggerHolder.logger;
                // The values are bracketed by LogAction(tag, 7) before and LogAction(tag, 8)
                // after. Keys whose value is null produce no line, and a null or empty bundle logs
                // nothing at all.
                LogSink.log(null, new LogAction(tag, 7), 7);
                for (String key : keySet) {
                    Object obj = bundle.get(key);
                    if (obj != null) {
                        k8_2 logger2 = LoggerHolder.logger;
                        LogSink.log(null, new BundleValueAction(obj, tag, key), 7);
                    }
                }
                k8_2 logger3 = LoggerHolder.logger;
                LogSink.log(null, new LogAction(tag, 8), 7);
            }
        }
    }

    /**
     * Walks the font's big-endian table directory to the meta table, then scans its data maps for
     * an emoji entry. It returns an EmojiMetadata pointing into the buffer at that entry's root
     * table. Too many tables, no meta table or no emoji entry each throw the same IOException.
     */
    public static EmojiMetadata readMetadata(MappedByteBuffer buffer) throws IOException {
        // Reading from a duplicate moves only its own position, leaving the caller's buffer
        // position untouched.
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // After the 4-byte version the table count is read unsigned, and a count above 100 makes
        // the method throw.
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount <= 100) {
            ((Buffer) duplicate).position(duplicate.position() + 6);
            long metaOffset;
            int index = 0;
            while (true) {
                if (index >= tableCount) {
                    // -1 marks that no meta table was found.
                    metaOffset = -1;
                    break;
                }
                // Each table record is 16 bytes: tag, skipped checksum, offset and skipped length.
                // Masking to unsigned keeps offsets at or above 2^31 positive.
                int tableTag = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                metaOffset = ((long) duplicate.getInt()) & 4294967295L;
                ((Buffer) duplicate).position(duplicate.position() + 4);
                // "meta" table
                if (1835365473 == tableTag) {
                    break;
                }
                index++;
            }
            if (metaOffset != -1) {
                ((Buffer) duplicate).position(((int) (metaOffset - ((long) duplicate.position()))) + duplicate.position());
                ((Buffer) duplicate).position(duplicate.position() + 12);
                // The position jump above lands exactly at metaOffset. Twelve header bytes are
                // skipped before the unsigned count of data maps.
                long entryTotal = ((long) duplicate.getInt()) & 4294967295L;
                for (int entryIndex = 0; ((long) entryIndex) < entryTotal; entryIndex++) {
                    int entryTag = duplicate.getInt();
                    // Each 12-byte map stores an offset relative to the meta table, so adding
                    // metaOffset gives an absolute position. The map length is read and discarded.
                    long entryOffset = (((long) duplicate.getInt()) & 4294967295L) + metaOffset;
                    duplicate.getInt();
                    // "Emji" or "emji" entry
                    if (1164798569 == entryTag || 1701669481 == entryTag) {
                        ((Buffer) duplicate).position((int) entryOffset);
                        EmojiMetadata emojiMetadata = new EmojiMetadata();
                        // The emoji data is read little-endian, unlike the font tables before it.
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        int rootOffset = duplicate.getInt(duplicate.position());
                        // The first int at the entry is an offset to the root table. An entry at
                        // 1000 holding 12 puts the table at 1012, and if the int stored there is
                        // 6, dataOffset is 1006, where entryCount is read as a short.
                        int tablePosition = duplicate.position() + rootOffset;
                        emojiMetadata.buffer = duplicate;
                        emojiMetadata.tableOffset = tablePosition;
                        int dataOffset = emojiMetadata.dataOffset = tablePosition - duplicate.getInt(tablePosition);
                        emojiMetadata.entryCount = emojiMetadata.buffer.getShort(dataOffset);
                        return emojiMetadata;
                    }
                }
                throw new java.io.IOException("Cannot read metadata.");
            }
            throw new java.io.IOException("Cannot read metadata.");
        }
        throw new java.io.IOException("Cannot read metadata.");
    }
}
