/*
 * Shows a dialog where the courier enters a transfer amount, and hands the entered text to
 * transferListener on confirm. onViewCreated reads transfer_count and courier_transfer_fee from
 * transferData, so transferData must be set before the view is created. A count of "0" or a
 * missing transferData locks the field to the fee. Any other count leaves the field editable with
 * plus and minus buttons. Cancel and confirm both hide the keyboard before dismissing.
 */
package com.evsatro.views

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.DialogTransferBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.util.DecimalDigitsInputFilter

class TransferDialog :
    BaseDialogViewBindFragment<DialogTransferBinding>() {

    var transferData: JSONObject? = null

    var transferListener: ((String) -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTransferBinding {
        return DialogTransferBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null transferData or a missing key falls back to "0", which takes the locked branch
        // below; "-1" is shown as the unlimited label instead of a number.
        val transfer_count = transferData?.getString("transfer_count") ?: "0"
        binding.tvCount.text = if (transfer_count == "-1") "不限次数" else transfer_count

        val courier_transfer_fee = transferData?.getString("courier_transfer_fee") ?: "0"

        // With no transfers left, the field is disabled and preset to the fee. The stepper buttons
        // stay in the layout at zero alpha, and this branch attaches no click listeners to them,
        // so tapping them does nothing.
        if (transfer_count == "0") {
            binding.ivAdd.alpha = 0f  // Hide the add button
            binding.ivSub.alpha = 0f  // Hide the subtract button
            binding.editTextNumber.isEnabled = false
            // Set the number to the courier_transfer_fee
            binding.tvCount.visibility = View.GONE
            binding.tvCountTitle.visibility = View.GONE
            binding.editTextNumber.setText(courier_transfer_fee.toString())
            binding.tvHint.text =
                "当前您的转单次数已用尽，需要支付${courier_transfer_fee}元转单费，转单成功后转单费用从资金里扣除"
        } else {
            binding.editTextNumber.setText("0")
            binding.editTextNumber.filters =
                arrayOf<InputFilter>(DecimalDigitsInputFilter(6, 1))

            binding.editTextNumber.setOnClickListener {
                binding.editTextNumber.isCursorVisible = true
                binding.editTextNumber.isFocusableInTouchMode = true
            }

            // Set listeners for increment and decrement buttons
            binding.ivAdd.setOnClickListener {
                // Text that does not parse as a number counts as 0, and the result is written back
                // as a Float string, so "2" becomes "3.0".
                val currentValue =
                    (binding.editTextNumber.text.toString().toFloatOrNull() ?: 0f) + 1 // Increase by 1
                binding.editTextNumber.setText(currentValue.toString())
            }

            binding.ivSub.setOnClickListener {
                val currentValue = binding.editTextNumber.text.toString().toFloatOrNull() ?: 0f
                if (currentValue > 0) {
                    binding.editTextNumber.setText((currentValue - 1).toString()) // Decrease by 1
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            closeKeyboard()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            val text = binding.editTextNumber.text.toString()
            // The raw field text is passed on without checks, so it may be empty or carry a
            // decimal such as "3.0".
            transferListener?.invoke(text)
            closeKeyboard()
            dismiss()
        }
    }

    // Helper function to close the keyboard
    private fun closeKeyboard() {
        // The hide call needs this token, so it is skipped while the field is not attached to a
        // window.
        if (binding.editTextNumber.windowToken != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editTextNumber.windowToken, 0)
        }
    }
}
