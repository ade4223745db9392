package app.home.listeners;

import android.content.DialogInterface;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

import java.util.regex.Pattern;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only touches the fragment's static pattern; the dialog needs no further action.
        Pattern pattern = HomeFragment.PATTERN;
    }
}
