/*
 * Callbacks a picture grid raises to add, delete or preview pictures.
 */
package com.evsatro.pic

interface OnPicSelectListener {
    fun selectPics()
    fun deletePic(position: Int)
    fun openImageBrowser(position: Int)
}
