// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal): the app-wide gallery settings.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    final ImageLoader imageLoader;

    private CoreConfig(Builder b) {
        imageLoader = b.imageLoader;
    }

    public static class Builder {
        private final ImageLoader imageLoader;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.imageLoader = imageLoader;
        }

        /**
         * Dropped in this stub, whereas GalleryFinal's CoreConfig keeps the function config.
         */
        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public CoreConfig build() { return new CoreConfig(this); }
    }
}
