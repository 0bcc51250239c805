// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal): the colour theme of its screens.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig CYAN = new ThemeConfig();

    private ThemeConfig() {
    }
}
