/*
 * A read-only content provider that answers with one cached file, package.apk, typed as an Android
 * package archive. PackageInstaller writes that file and builds the content URI that points here.
 * query, insert, delete and update change nothing and return null or 0.
 */
package com.google.appinventor.components.runtime.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets Android's package installer read the package that PackageInstaller fetched.
 */
public class PackageFileProvider extends ContentProvider {
  static final String APK = "application/vnd.android.package-archive";

  /**
   * Shared with PackageInstaller, so the writer and this reader always use the same path.
   */
  static File file(Context context) {
    return new File(context.getCacheDir(), "package.apk");
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // The URI and mode are ignored, so any path under this provider opens that one file; a missing
    // file surfaces as FileNotFoundException.
    return ParcelFileDescriptor.open(file(getContext()), ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public String getType(Uri uri) {
    return APK;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
