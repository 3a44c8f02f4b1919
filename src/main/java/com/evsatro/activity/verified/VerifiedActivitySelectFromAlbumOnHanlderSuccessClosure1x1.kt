/*
 * Decodes the image at path into a bitmap of at most 500 by 500 pixels, stores it as a Base64 data
 * URI under the key stream, and passes the map with from to updateImage.
 */
package com.evsatro.activity.verified

import com.bumptech.glide.Glide
import com.evsatro.image.Base64BitmapUtil

internal class VerifiedActivitySelectFromAlbumOnHanlderSuccessClosure1x1(
    private val activity: VerifiedActivity,
    private val path: String,
    private val from: Int
) : () -> Unit {

    override operator fun invoke() {
        // get() blocks until decoding finishes, and post then runs updateImage on the main thread.
        val submit =
            Glide.with(activity).asBitmap().load(path).submit(500, 500).get()
        var map: HashMap<String, String> = HashMap()
        map["stream"] = "data:image/jpg;base64," + Base64BitmapUtil.bitmapToBase64(submit)
        activity.binding.root.post { activity.updateImage(map, from) }
    }

}
