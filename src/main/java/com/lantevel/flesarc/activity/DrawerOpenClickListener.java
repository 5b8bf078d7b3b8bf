/*
 * Click listener that opens CustumDrawerActivity from the NotificationAct it was built with,
 * whichever view was clicked.
 */
package com.lantevel.flesarc.activity;

import android.content.Intent;
import android.view.View;

final class DrawerOpenClickListener implements View.OnClickListener {
    public final void onClick(View it) {
        // The stored activity is both the Intent's context and the caller of startActivity.
        Intent intent = new Intent(activity, CustumDrawerActivity.class);
        activity.startActivity(intent);
    }

    DrawerOpenClickListener(NotificationAct activity) {
        this.activity = activity;
    }

    final NotificationAct activity;
}
