package com.orange.payroll_vivowb.VersionUpdate;

/**
 * Result of an app-version check: whether a newer store version exists.
 */
public interface WSCallerVersionListener {
    void onGetResponse(boolean isUpdateAvailable);
}
