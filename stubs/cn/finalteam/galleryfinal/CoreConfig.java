// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves: the context the picker
// screens are started from.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    final Context context;

    private CoreConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        /**
         * imageLoader and themeConfig are ignored here; GalleryFinal's CoreConfig keeps both.
         */
        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
