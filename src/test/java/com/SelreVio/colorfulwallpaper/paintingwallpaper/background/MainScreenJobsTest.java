/*
 * Tests the main screen's preview, set, save and share jobs on the real app under Robolectric.
 * Bitmap decodes run as AsyncTasks whose executor is replaced by a list, so each test decides when
 * the queued decodes run and in what order. The three gallery items are checked at one pixel
 * against CRIMSON, MEADOW and OCEAN. File names come from the marking array and key strings in
 * prefs. Set and save end on the rate screen, whose assistants text is checked.
 */
package com.SelreVio.colorfulwallpaper.paintingwallpaper.background;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Preview, set, save and share on the main screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * The ARGB colours expected at a sample pixel of gallery items 0, 1 and 2.
     */
    static final int CRIMSON = 0xffc81e28, MEADOW = 0xff28a046, OCEAN = 0xff1e50be;
    /**
     * Decode work held back by the replaced executor until runDecodes runs it.
     */
    final List<Runnable> decodes = new ArrayList<>();
    medley main;
    SharedPreferences prefs;

    @Before
    public void launch() {
        // Replaced before the start, so the first preview's decode is queued too; runDecodes then
        // shows item 0.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        main = AppRun.start();
        prefs = AppRun.prefs();
        runDecodes();
    }

    /** Runs the queued decodes newest first, so an older one that still shows would win. */
    void runDecodes() {
        while (!decodes.isEmpty()) decodes.remove(decodes.size() - 1).run();
        // Idling delivers each finished decode's result to the preview on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void select(int position) {
        ((Gallery) main.findViewById(R.id.advertiser)).setSelection(position);
        // Idling lets the gallery's selection listener run and queue a decode.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap preview() {
        return ((BitmapDrawable) ((ImageView) main.findViewById(R.id.mimi)).getDrawable()).getBitmap();
    }

    /** The rate screen that the main screen opened, and the text it shows in assistants. */
    String rateScreenText() {
        // follow also checks that vaibhav is the screen main started last.
        vaibhav rate = AppRun.follow(main, vaibhav.class).get();
        return ((TextView) rate.findViewById(R.id.assistants)).getText().toString();
    }

    @Test
    public void selectingAWallpaperPreviewsItAndRecyclesTheLastPreview() {
        Bitmap first = preview();
        // The first start previews item 0, which is crimson.
        assertEquals(CRIMSON, first.getPixel(10, 10));
        select(1);
        runDecodes();
        assertEquals(MEADOW, preview().getPixel(10, 10));
        // The bitmap shown before is recycled once the new preview replaces it.
        assertTrue(first.isRecycled());
    }

    @Test
    public void aNewerSelectionCancelsTheUnfinishedDecode() {
        // Two selections are made before any decode runs. Run newest first, the item 1 decode
        // would end on MEADOW if it had not been cancelled, so OCEAN shows it was, and the shown
        // bitmap is not recycled.
        select(1);
        select(2);
        runDecodes();
        assertEquals(OCEAN, preview().getPixel(10, 10));
        assertFalse(preview().isRecycled());
    }

    @Test
    public void setMakesTheSelectedWallpaperTheWallpaperAndOpensTheRateScreen() {
        select(2);
        main.findViewById(R.id.acts).performClick();

        // The system wallpaper as the WallpaperManager shadow recorded it, which matches item 2.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(OCEAN, wallpaper.getPixel(5, 5));
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // After one set, the describing and conrad counters both read 1.
        assertEquals(1L, prefs.getLong("describing", 0));
        assertEquals(1L, prefs.getLong("conrad", 0));
        assertEquals(prefs.getString("speaks", null), rateScreenText());
    }

    @Test
    public void saveWritesTheJpegThroughMediaStoreOnSdk29AndLater() throws Exception {
        ShadowContentResolver resolver = shadowOf(main.getContentResolver());
        String name = "";
        for (int position : new int[]{0, 1}) {
            select(position);
            // Sets the insert ids to 1 and 2, so each save's row URI is known ahead and its output
            // stream can be captured.
            resolver.setNextDatabaseIdForInserts(position + 1);
            ByteArrayOutputStream written = new ByteArrayOutputStream();
            Uri expected = Uri.withAppendedPath(MediaStore.Files.getContentUri("external_primary"), String.valueOf(position + 1));
            resolver.registerOutputStream(expected, written);

            main.findViewById(R.id.updating).performClick();

            android.content.ContentValues row = resolver.getInsertStatements().get(position).getContentValues();
            // The saved name is the marking entry followed by the compliant and enables strings.
            name = main.getResources().getStringArray(R.array.marking)[position] + prefs.getString("compliant", "") + prefs.getString("enables", "");
            assertEquals(name, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            assertEquals(name, row.getAsString(MediaStore.Images.Media.TITLE));
            assertEquals(Environment.DIRECTORY_DOWNLOADS + "/" + main.getString(R.string.oriented), row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
            byte[] jpeg = written.toByteArray();
            // 0xFF 0xD8 opens every JPEG stream.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
            int colour = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(10, 10);
            // JPEG is lossy, so only the red channel is compared, within 3. CRIMSON 0xffc81e28
            // gives 0xc8 and MEADOW 0xff28a046 gives 0x28.
            assertEquals(position == 0 ? 0xc8 : 0x28, (colour >> 16) & 0xff, 3);
            assertTrue(rateScreenText().endsWith(name));
        }
        // Two saves raise both heartland and shivesh to 2.
        assertEquals(2L, prefs.getLong("heartland", 0));
        assertEquals(2L, prefs.getLong("shivesh", 0));
    }

    File savedFile(int position) {
        // Below SDK 29 the file goes to the public Downloads folder, in a subfolder named by the
        // chipset string.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                prefs.getString("chipset", "") + "/" + main.getResources().getStringArray(R.array.marking)[position]
                        + prefs.getString("compliant", "") + prefs.getString("enables", ""));
    }

    @Test
    public void saveOnSdk28AsksForStorageThenCopiesTheFileUnderDownloads() throws Exception {
        // Forcing SDK 28 makes a save ask for WRITE_EXTERNAL_STORAGE first, and nothing is written
        // until the result arrives.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        select(1);
        main.findViewById(R.id.updating).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(savedFile(1).exists());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A granted result completes the pending save of item 1.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(rateScreenText().endsWith(savedFile(1).getName()));

        select(2);
        // With the permission already held, the next save writes at once.
        main.findViewById(R.id.updating).performClick();
        assertTrue(rateScreenText().endsWith(savedFile(2).getName()));

        // Each saved file equals its raw drawable byte for byte, so the resource is copied and not
        // re-encoded.
        for (int position : new int[]{1, 2}) {
            try (InputStream original = main.getResources().openRawResource(
                    main.getResources().getIdentifier(main.getResources().getStringArray(R.array.marking)[position], "drawable", main.getPackageName()))) {
                assertArrayEquals(original.readAllBytes(), Files.readAllBytes(savedFile(position).toPath()));
            }
        }
        assertEquals(2L, prefs.getLong("heartland", 0));
    }

    @Test
    public void saveBelowSdk23CopiesTheFileUnderDownloadsWithTheInstallTimePermission() {
        // SDK 22 has no runtime permission; with it granted at install, the save writes at once
        // without a request.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.updating).performClick();
        assertTrue(savedFile(0).exists());
        assertTrue(rateScreenText().endsWith(savedFile(0).getName()));
    }

    @Test
    public void saveOnSdk28WithTheStoragePermissionDeniedSavesNothing() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        main.findViewById(R.id.updating).performClick();
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        // The permission request is the only screen started: no file is written, no rate screen
        // opens and heartland stays 0.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(savedFile(0).exists());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0L, prefs.getLong("heartland", 0));
    }

    @Test
    public void shareWritesAPngAndOpensAChooserWithItsContentUri() throws Exception {
        select(1);
        // Item 1 is selected before pressing lingerie, the share button.
        main.findViewById(R.id.lingerie).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's title is the viewsonic string, and its inner intent sends one PNG with
        // read access granted to the receiver.
        assertEquals(prefs.getString("viewsonic", null), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        // A content URI whose authority is the package name.
        assertEquals(main.getPackageName(), uri.getAuthority());

        // The PNG is written under the tribal folder of the cache directory, named chemistry +
        // compliant + refund.
        File png = new File(new File(main.getCacheDir(), prefs.getString("tribal", "")),
                prefs.getString("chemistry", "") + prefs.getString("compliant", "") + prefs.getString("refund", ""));
        byte[] bytes = Files.readAllBytes(png.toPath());
        // Reading through the URI returns exactly the bytes of that cache file.
        try (InputStream shared = main.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, shared.readAllBytes());
        }
        assertEquals(MEADOW, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(10, 10));
    }
}
