package com.lantevel.flesarc.activity;

public final class FinishAndExitListener implements com.brinonix.seedcrps.dialog.AlertDialogListener {
    FinishAndExitListener(NotificationAct activity) {
        this.activity = activity;
    }

    // Calling finish in Notification activity and closing the application
    public void onClick() {
        this.activity.finish();
        // finishAffinity also finishes the activities below this one in the task. System.exit(0)
        // then ends the process.
        this.activity.finishAffinity();
        System.exit(0);
    }

    final NotificationAct activity;
}
