/*
 * Receives the package installer's result broadcast for an app update and turns the status into
 * UpdateInstaller state. When user action is pending, it launches the system confirmation
 * activity. Success only logs. An abort returns the state to Available when the installing update
 * is known, and to Idle otherwise. Any other status logs a warning and sets Failed with a message
 * for the user.
 */
package com.calrolin.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.AppUpdate;
import unnamed.UpdateStatus;
import unnamed.UpdateInstalling;
import unnamed.UpdateFailed;
import unnamed.UpdateIdle;
import unnamed.UpdateInstaller;
import unnamed.UpdateAvailable;

public final class UpdateResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        UpdateInstaller installer = UpdateInstaller.INSTANCE;
        // A missing status extra defaults to 1, which falls into the generic failure branch.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        UpdateStatus state = UpdateInstaller.getState();
        boolean isInstalling = state instanceof UpdateInstalling;
        AppUpdate update = null;
        UpdateInstalling installing;
        // The update is known only while the installer is in the installing state. Otherwise it
        // stays null.
        if (isInstalling) {
            installing = (UpdateInstalling) state;
        } else {
            installing = null;
        }
        if (installing != null) {
            update = installing.update;
        }
        // -1: user confirmation required, 0: installed, 3: aborted
        if (status != -1) {
            if (status != 0) {
                if (status != 3) {
                    Log.w("SynapseUpdate",
                            "instala\u00e7\u00e3o falhou: " + status + " "
                            + intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE"));
                    // Statuses 5 and 7 get the message saying this version cannot be installed
                    // over the current one because the signature differs, so the user must
                    // uninstall and reinstall. Other statuses get the retry message. The update,
                    // possibly null, is kept in the Failed state.
                    UpdateInstaller.setState(new UpdateFailed(status != 5 && status != 7
                            ? "A instala\u00e7\u00e3o n\u00e3o terminou. Tente de novo."
                            : "Esta vers\u00e3o n\u00e3o pode ser instalada por cima da atual (assinatura diferente). Desinstale o Synapse e instale de novo.",
                            update));
                    return;
                }
                UpdateInstaller.setState(update != null ? new UpdateAvailable(update) : UpdateIdle.INSTANCE);
                return;
            }
            Log.i("SynapseUpdate", "instalada");
            return;
        }
        Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
        // Without the confirmation intent, nothing is started and the state is left unchanged.
        if (confirmIntent == null) {
            return;
        }
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // receiver's context.
        context.startActivity(confirmIntent.addFlags(268435456));
    }
}
