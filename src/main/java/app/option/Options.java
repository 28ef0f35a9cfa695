/*
 * Holds a map from Option to value and folds all entries into a cache key: updateDigest walks the
 * map in storage order, encodes each option's key string once and lets the option's updater write
 * key bytes and value into the MessageDigest. Equality and hashing delegate to the map.
 */
package app.option;

import android.support.v4.media.c_2;

import util.ArrayMap;
import collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap values = new ArrayMap();

    @Override // app.option.Key
    public final void updateDigest(MessageDigest digest) {
        int index = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = this.values;
            // Indexes run from 0 to count minus 1; an empty map adds nothing to the digest.
            if (index >= simpleArrayMap.count) {
                return;
            }
            Option option = (Option) simpleArrayMap.keyAt(index);
            Object value = this.values.valueAt(index);
            Option.CacheKeyUpdater cacheKeyUpdater = option.cacheKeyUpdater;
            // Cache the encoded key so it is computed only once per option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            cacheKeyUpdater.update(option.keyBytes, value, digest);
            index++;
        }
    }

    public final <T> T get(Option<T> option) {
        // A key stored with a null value yields null, not the default; only an absent key falls
        // back to option.defaultValue.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override // app.option.Key
    public final int hashCode() {
        return this.values.hashCode();
    }

    public final String toString() {
        StringBuilder builder = c_2.a("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }

    public final void putAll(Options options) {
        this.values.putAll(options.values);
    }

    @Override // app.option.Key
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }
}
