/*
 * Handles the register button. It copies the five form fields into the activity, checks them in a
 * fixed order and flags only the first field that fails. When every check passes and AdHelper
 * reports no active VPN, it encodes the mobile number into a raw key, triggers the salted-key
 * build and calls registerUser.
 */
package com.lantevel.flesarc.activity;

import android.view.View;
import android.widget.EditText;

import com.brinonix.seedcrps.crypto.KeyEncoder;
import com.lantevel.flesarc.helper.AdHelper;
import kotlin.jvm.internal.Intrinsics;

final class RegisterClickListener2 implements View.OnClickListener {
    public final void onClick(View it) {
        EditText errorField;
        
        // Values are stored on the activity before validation, so the checks and registerUser read
        // what the user typed at this click.
        String value = activity.getReferralField().getText().toString();
        activity.setReferralValue(value);
        value = activity.getNameField().getText().toString();
        activity.setNameValue(value);
        value = activity.getPasswordField().getText().toString();
        activity.setPasswordValue(value);
        value = activity.getMobileField().getText().toString();
        activity.setMobileValue(value);
        value = activity.getConfirmField().getText().toString();
        activity.setConfirmValue(value);

        // The else-if order sets priority: with an empty name and a bad mobile number, only the
        // name field shows an error.
        if (activity.getReferralValue() == null || activity.getReferralValue().length() <= 0) {
            errorField = activity.getReferralField();
            errorField.setError("Please enter refferal code");
        } else if (activity.getNameValue() == null || activity.getNameValue().length() <= 0) {
            errorField = activity.getNameField();
            errorField.setError("Please enter name");
        } else if (!activity.checkMobile(activity.getMobileValue())) {
            errorField = activity.getMobileField();
            errorField.setError("Please enter mobile number");
        } else if (activity.getPasswordValue() == null || activity.getPasswordValue().length() <= 0) {
            errorField = activity.getPasswordField();
            errorField.setError("Please enter password");
        } else if (!activity.checkEquals(activity.getPasswordValue(), activity.getConfirmValue())) {
            errorField = activity.getConfirmField();
            errorField.setError("Password not match");
        } else if (!AdHelper.INSTANCE.isVpnActive()) {
            KeyEncoder encoder = KeyEncoder.INSTANCE;
            String mobile = activity.getMobileValue();
            if (mobile == null) {
                Intrinsics.throwNpe();
            }

            // The raw key is set first, then the salted-key build is triggered, then registration
            // starts, in that order.
            activity.setRawKey(encoder.encode(mobile, activity.K()));
            activity.triggerBuildSaltedKey();
            activity.registerUser(activity.getReferralValue(), activity.getNameValue(), activity.getPasswordValue(), activity.getMobileValue());
        }
    }

    RegisterClickListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;
}
