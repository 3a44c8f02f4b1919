// Stand-in for MNImageBrowser (com.github.maning0303:MNImageBrowser), which no registry serves: loads one
// image of the browser into its ImageView.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
