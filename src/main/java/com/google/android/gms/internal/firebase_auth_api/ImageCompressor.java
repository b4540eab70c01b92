/*
 * Shrinks an image file so neither side exceeds maxSize and writes it as a JPEG into a
 * "compressed" folder of the app cache. The public fields are set after construction and read by
 * compress(). compress() first decodes only the bounds to pick a power-of-two sample size, then
 * decodes at that sample, scales exactly when a side is still too large, and finally writes at
 * quality. It throws IOException for a missing source, an image it cannot decode or a folder it
 * cannot create.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compressor used before uploads (KYC document, contact-us screenshot). Set source, maxSize
 * (largest width or height in pixels), quality (JPEG quality) and the output name with
 * setName(name); compress() writes the scaled-down JPEG into the app's cache and returns it.
 */
public final class ImageCompressor {
    public final Context context;
    public int maxSize = 1080;
    public int quality = 60;
    public File source;
    public String name;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public final ImageCompressor setName(String name) {
        this.name = name;
        return this;
    }

    public final File compress() throws IOException {
        if (source == null || !source.exists()) {
            throw new IOException("No image to compress");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles sample while one more halving would still leave a side at or above maxSize. With
        // maxSize 1080, a 4000x3000 image gives 2000 at sample 1, so sample becomes 2. At sample 2
        // the sides are 1000 and 750, both below 1080, so the loop stops.
        while (bounds.outWidth / (sample * 2) >= maxSize || bounds.outHeight / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source.getName());
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > maxSize || height > maxSize) {
            // The smaller ratio makes both sides fit and keeps the aspect: a 2000x1500 decode
            // scales by 0.54 to 1080x810. Math.max keeps each side at least one pixel.
            float scale = Math.min((float) maxSize / width, (float) maxSize / height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            // createScaledBitmap can hand back the same bitmap, and that one must not be recycled
            // before it is written.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compressed");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // ".jpg" is appended even when the name already has an extension, so "photo.png" becomes
        // "photo.png.jpg". A file of the same name is overwritten.
        String fileName = (name != null && !name.isEmpty() ? name : source.getName()) + ".jpg";
        File out = new File(dir, fileName);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
        } finally {
            // Closing and recycling run even when writing throws, and the bitmap cannot be used
            // afterwards.
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
