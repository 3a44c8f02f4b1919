// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves: the picker's colours.
// The system camera and picker keep their own look, so the colours are not used.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static class Builder {
        public Builder setCheckSelectedColor(int color) {
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            return this;
        }

        public Builder setFabNornalColor(int color) {
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
