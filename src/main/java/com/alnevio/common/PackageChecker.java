/*
 * Reports whether the package manager's installed list holds a package whose name matches,
 * ignoring case. A name or list that EmptyUtil treats as empty gives false, and each call fetches
 * and scans the whole list.
 */
package com.alnevio.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

public final class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        if (EmptyUtil.isEmpty(packageName)) {
            return false;
        }

        List<PackageInfo> list = context.getPackageManager().getInstalledPackages(0);
        if (EmptyUtil.isEmpty(list)) {
            return false;
        }

        for (PackageInfo i : list) {
            if (packageName.equalsIgnoreCase(i.packageName)) {
                return true;
            }
        }
        return false;
    }

}
