/*
 * Static helpers for font files and screen layout. copyRawResourceToFile opens a raw resource and
 * streams it through copyStreamToFile into a file, and mapFontFile memory-maps a file reached
 * through a content URI. Every stream or descriptor opened here is closed on success and on
 * failure. drawableForIndex maps numbers to drawables, and isLandscape and isTablet read the
 * current Configuration inside a composition.
 */
package app.pdfdetail;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cz.melterel.etd.evmerio.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import androidx.compose.runtime.Composer;

public abstract class FontResourceUtil {
    /**
     * The input stream is closed whether the copy returns or throws; an unknown id throws from
     * openRawResource.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int id) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(id);
            boolean copied = copyStreamToFile(file, inputStream);
            closeQuietly(inputStream);
            return copied;
        } catch (Throwable th) {
            closeQuietly(inputStream);
            throw th;
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed on this thread during the copy, and the old policy is restored
        // on every exit path.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            // The copy moves 1024-byte chunks until read returns -1; for example, 2500 bytes are
            // written as 1024, 1024 and 452. Opening with false truncates any existing file.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    closeQuietly(fileOutputStream);
                    StrictMode.setThreadPolicy(oldPolicy);
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(oldPolicy);
            return false;
        } catch (Throwable th) {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(oldPolicy);
            throw th;
        }
    }

    /**
     * Indexes 1 to 24 pick the numbered drawables; 0, negatives and anything above 24 fall back to
     * drawer_item.
     */
    public static final int drawableForIndex(int index) {
        switch (index) {
            case 1:
                return R.drawable.id_01;
            case 2:
                return R.drawable.id_02;
            case 3:
                return R.drawable.id_03;
            case 4:
                return R.drawable.id_04;
            case 5:
                return R.drawable.id_05;
            case 6:
                return R.drawable.id_06;
            case 7:
                return R.drawable.id_07;
            case 8:
                return R.drawable.id_08;
            case 9:
                return R.drawable.id_09;
            case 10:
                return R.drawable.id_10;
            case 11:
                return R.drawable.id_11;
            case 12:
                return R.drawable.id_12;
            case 13:
                return R.drawable.id_13;
            case 14:
                return R.drawable.id_14;
            case 15:
                return R.drawable.id_15;
            case 16:
                return R.drawable.id_16;
            case 17:
                return R.drawable.id_17;
            case 18:
                return R.drawable.id_18;
            case 19:
                return R.drawable.id_19;
            case 20:
                return R.drawable.id_20;
            case 21:
                return R.drawable.id_21;
            case 22:
                return R.drawable.id_22;
            case 23:
                return R.drawable.id_23;
            case 24:
                return R.drawable.id_24;
            default:
                return R.drawable.drawer_item;
        }
    }

    /**
     * Null is ignored, and an IOException on close is swallowed so cleanup does not replace the
     * main result or error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns null without a cache directory. Names join process id, thread id and a counter, such
     * as ".font1234-5678-0". Up to 100 new names are tried, and null is returned if all exist or
     * fail.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static final boolean isLandscape(Composer composer) {
        composer.startReplaceGroup(-177312375);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; the replace group brackets the
        // read in the composition.
        boolean landscape = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2;
        composer.endReplaceGroup();
        return landscape;
    }

    public static final boolean isTablet(Composer composer) {
        composer.startReplaceGroup(1049501092);
        Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // The smaller side decides, so rotation does not change the result: 800x1280 dp counts as
        // a tablet, but 411x891 does not.
        boolean tablet = Math.min(configuration.screenWidthDp, configuration.screenHeightDp) >= 600;
        composer.endReplaceGroup();
        return tablet;
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null);
            if (descriptor == null) {
                if (descriptor != null) {
                    descriptor.close();
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();
                    // The whole file is mapped read-only from offset 0, and the mapping stays
                    // usable after the stream and descriptor close.
                    MappedByteBuffer map = channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0L, size);
                    fileInputStream.close();
                    descriptor.close();
                    return map;
                } catch (Throwable error) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            } catch (Throwable error) {
                try {
                    descriptor.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException e) {
            return null;
        }
    }
}
