package com.evbelor.rnbridge.imkit.ui

import com.evbelor.reactnative.common.ui.RNActivity

/** The IM message-list RN page, opened by ImSchemeRouter; one instance reused in its task. */
class IMPushActivity : RNActivity()
