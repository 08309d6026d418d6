/*
 * put writes an entry and flushes the journal each time; getAsString reads it back and returns
 * null on a miss or any read error.
 */
package com.android.lepaiauction.cache;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

/** String entries in a DiskLruCache under the app's cache dir; keys are hashed to the cache's key format. */
public class DiskLruCacheHelper {
    private final DiskLruCache cache;

    public DiskLruCacheHelper(Context context) throws IOException {
        // App version 1, one value per entry, and a limit of 10 × 1024 × 1024 = 10,485,760 bytes,
        // beyond which least-recently-used entries are evicted.
        cache = DiskLruCache.open(new File(context.getCacheDir(), "data"), 1, 1, 10 * 1024 * 1024);
    }

    public void put(String key, String value) {
        try {
            DiskLruCache.Editor editor = cache.edit(hash(key));
            // edit returns null while another edit on the same key is open; the write is then
            // skipped silently.
            if (editor == null) return;
            editor.set(0, value);
            editor.commit();
            cache.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        try {
            DiskLruCache.Snapshot snapshot = cache.get(hash(key));
            if (snapshot == null) return null;
            String value = snapshot.getString(0);
            snapshot.close();
            return value;
        } catch (IOException e) {
            return null;
        }
    }

    private static String hash(String key) {
        try {
            // %032x pads the MD5 value to 32 hex digits, so a digest that starts with a zero byte
            // still yields a 32-character key.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))));
        } catch (Exception e) {
            // If hashing fails, the non-negative String hash code is used instead, so distinct
            // keys can collide here.
            return String.valueOf(key.hashCode() & 0x7fffffff);
        }
    }
}
