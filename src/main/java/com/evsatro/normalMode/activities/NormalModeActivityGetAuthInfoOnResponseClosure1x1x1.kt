/*
 * A no-argument callback that opens the insurance audit dialog over the given activity.
 */
package com.evsatro.normalMode.activities

import com.evsatro.util.DialogUtils

class NormalModeActivityGetAuthInfoOnResponseClosure1x1x1(private val activity: NormalModeActivity) : Function0<Unit> {
    override fun invoke() {
        DialogUtils.showInsuranceAuditDialog(activity)
    }
}
