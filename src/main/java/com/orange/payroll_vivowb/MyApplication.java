/*
 * Process-wide Application object. onCreate stores the singleton, initialises Realm and registers
 * a connectivity receiver for the whole process. Screens register themselves with
 * setConnectivityListener to receive its changes. clearAppData resets the app by clearing three
 * preference stores, deleting every private database and emptying the cache and files directories.
 */
package com.orange.payroll_vivowb;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.orange.payroll_vivowb.Receiver.ConnectivityReceiver;
import com.orange.payroll_vivowb.Utils.Pref;

import java.io.File;

import io.realm.Realm;

/**
 * Application singleton: watches connectivity for the registered listener and can wipe the app's
 * stored data.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, which runs before any activity, so getInstance is non-null from then on.
     */
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Realm.init has to run before any Realm.getDefaultInstance call, such as the one in
        // MainActivity.
        Realm.init(this);
        // Registered at runtime, so it receives broadcasts only while this process is alive.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // A single static slot: each call replaces the previous listener.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    /**
     * Empties the preference files, drops the local databases and deletes the cache and files.
     */
    public void clearAppData() {
        Pref.clearPrf(this);
        Pref.getPrefNoteRemove(this).edit().clear().commit();
        // commit writes synchronously, so the preferences are empty once this returns.
        PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
        // databaseList names only this app's private SQLite databases.
        for (String database : databaseList()) {
            deleteDatabase(database);
        }
        deleteContents(getCacheDir());
        deleteContents(getFilesDir());
    }

    /**
     * Deletes everything inside dir but keeps dir; a null dir or a plain file, for which listFiles
     * gives null, returns at once.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Depth first, so each directory is already empty when its own delete runs.
            deleteContents(file);
            file.delete();
        }
    }
}
