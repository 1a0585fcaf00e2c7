/*
 * Test scaffolding: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
 * which SDK 35's android-all lacks; without it the shadow cannot load and no wallpaper can be set.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
