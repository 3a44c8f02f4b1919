/*
 * Shows a list of MainHint entries as RecyclerView rows inside a bottom sheet dialog. Each row
 * takes its title, content and setting text from one entry. Tapping the setting text runs that
 * entry's own click listener and then closes the dialog. Rows are built as MainHintHolder
 * instances that keep the inflated binding.
 */
package com.evsatro.normalMode.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.HolderDialogBottomMainHintBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.model.MainHint

class MainHintAdapter(
    private val mainHints: List<MainHint>,
    private val dialog: BottomSheetDialog,
) : RecyclerView.Adapter<MainHintHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHintHolder {
        val mainHintBinding = HolderDialogBottomMainHintBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainHintHolder(mainHintBinding)
    }

    override fun getItemCount(): Int {
        return mainHints.size
    }

    override fun onBindViewHolder(holder: MainHintHolder, position: Int) {
        val mainHint = mainHints[position]
        holder.mainHintBinding.tvTitle.text = mainHint.title
        holder.mainHintBinding.tvContent.text = mainHint.content
        holder.mainHintBinding.tvSetting.text = mainHint.setting
        // The hint's action runs before dismiss, so it still sees the dialog open. Each bind
        // replaces the listener, so a recycled row never fires an earlier entry's action.
        holder.mainHintBinding.tvSetting.setOnClickListener {
            mainHint.onClickListener.onClick(it)
            dialog.dismiss()
        }
    }
}
