// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves: the image loader handed to
// CoreConfig. The system picker shows the images itself, so nothing is asked of it.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
