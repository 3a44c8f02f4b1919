package com.evsatro.image;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * GalleryFinal的图片加载器
 */
public class GlideImageLoader implements ImageLoader {
}
