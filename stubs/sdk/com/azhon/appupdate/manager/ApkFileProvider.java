// Stand-in for the app-update library (com.azhon.appupdate): hands the downloaded APK (in the app's
// files dir, res/xml/appupdate_file_paths.xml) to the system installer.
package com.azhon.appupdate.manager;

import android.support.v4.content.FileProvider;

public class ApkFileProvider extends FileProvider {
}
