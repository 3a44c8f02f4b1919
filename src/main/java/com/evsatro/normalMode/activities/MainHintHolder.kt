/*
 * Keeps the inflated row binding so the adapter can set its text views directly, with the
 * binding's root as the row view.
 */
package com.evsatro.normalMode.activities

import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.HolderDialogBottomMainHintBinding

class MainHintHolder(val mainHintBinding: HolderDialogBottomMainHintBinding) :
    RecyclerView.ViewHolder(mainHintBinding.root)
