// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal): keeps the app-wide gallery
// settings. The app only initialises it; no gallery screen is opened through it.
package cn.finalteam.galleryfinal;

public class GalleryFinal {
    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }
}
