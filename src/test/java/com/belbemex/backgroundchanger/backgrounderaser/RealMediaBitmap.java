package com.belbemex.backgroundchanger.backgrounderaser;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Robolectric's own shadow answers MediaStore.Images.Media.getBitmap with a blank 100x100
 * bitmap; this one lets the framework's code decode the real picture.
 */
@Implements(MediaStore.Images.Media.class)
public class RealMediaBitmap {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        return reflector(MediaReflector.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}
