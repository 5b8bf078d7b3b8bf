package com.lantevel.flesarc.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lantevel.flesarc.activity.ArchFilesAct

// Told by the system when a package is added while an Install task's ad is open.
class ReciverClass : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AdHelper.addedPackage = intent.data!!.schemeSpecificPart
        ArchFilesAct.isPackageAdded = true
    }

    companion object {
        var registered = false
    }
}
