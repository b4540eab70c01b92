package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compressor used before uploads (KYC document, contact-us screenshot). Set f (the source),
 * a (largest width or height in pixels), b (JPEG quality) and the output name with b(name); a()
 * writes the scaled-down JPEG into the app's cache and returns it.
 */
public final class h2_2 {
    public final Context context;
    public int a = 1080;
    public int b = 60;
    public File f;
    public String name;

    public h2_2(Context context) {
        this.context = context;
    }

    public final h2_2 b(String name) {
        this.name = name;
        return this;
    }

    public final File a() throws IOException {
        if (f == null || !f.exists()) {
            throw new IOException("No image to compress");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= a || bounds.outHeight / (sample * 2) >= a) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + f.getName());
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > a || height > a) {
            float scale = Math.min((float) a / width, (float) a / height);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compressed");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String fileName = (name != null && !name.isEmpty() ? name : f.getName()) + ".jpg";
        File out = new File(dir, fileName);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, b, stream);
            stream.flush();
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
