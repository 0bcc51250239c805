// Stand-in for GalleryFinal 1.4.x (cn.finalteam:galleryfinal): which picking features are on.
// No gallery screen is opened through the stand-in, so the choices are only accepted.
package cn.finalteam.galleryfinal;

public class FunctionConfig {

    private FunctionConfig() {
    }

    public static class Builder {

        public Builder setEnableCamera(boolean enable) { return this; }

        public Builder setEnableEdit(boolean enable) { return this; }

        public Builder setEnableCrop(boolean enable) { return this; }

        public Builder setEnableRotate(boolean enable) { return this; }

        public Builder setCropSquare(boolean enable) { return this; }

        public Builder setEnablePreview(boolean enable) { return this; }

        public FunctionConfig build() { return new FunctionConfig(); }
    }
}
