/*
 * Starts a package install for the task's form and URL when run, reading both from the
 * PackageInstallTask it holds at run time.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.PackageInstaller;

class PackageInstallRunnable implements Runnable {
    final PackageInstallTask holder;

    PackageInstallRunnable(PackageInstallTask packageInstallTask) {
        this.holder = packageInstallTask;
    }

    @Override
    public void run() {
        PackageInstaller.doPackageInstall(this.holder.form, this.holder.url);
    }
}
