/*
 * Stand-in for com.firebase.digitsmigrationhelpers.AuthMigrator (the Digits-to-Firebase sign-in
 * migration helper): no registry here serves it. Written from its caller (ActivityPhoneAuth). It
 * would carry an older phone sign-in session over to FirebaseAuth; the stand-in's device never has
 * such a session, so migrate finds nothing to move and succeeds at once.
 */
package com.firebase.digitsmigrationhelpers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AuthMigrator {

    private static final AuthMigrator INSTANCE = new AuthMigrator();

    private AuthMigrator() {
    }

    public static AuthMigrator getInstance() {
        return INSTANCE;
    }

    /** The app always passes true; with no older session on the device there is nothing to do either way. */
    public Task<Void> migrate(boolean cleanUp) {
        return Tasks.forResult(null);
    }
}
