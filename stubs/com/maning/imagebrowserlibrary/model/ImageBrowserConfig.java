// Stand-in for MNImageBrowser (com.github.maning0303:MNImageBrowser), which no registry serves: the browser's
// orientation setting.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
