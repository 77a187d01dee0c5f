package com.evbelor.hospital.module.home.ui.activity

import com.evbelor.hospital.module.home.data.net.response.BindInfo

class AccountButtonUpdater(private val activity: SelectAcountActivity) :
    Function1<BindInfo?, Unit> {
    override fun invoke(info: BindInfo?) {
        with(activity.binding) {
            // A null selection, or one whose isLast is true, disables the confirm button.
            confirmLoginTv.isEnabled = info != null && !info.isLast
        }
    }
}
