/*
 * One callback that carries the permission name and whether it was granted.
 */
package com.google.appinventor.components.runtime;

/**
 * Receives the answer to Form.askPermission.
 */
public interface PermissionResultHandler {
  void HandlePermissionResponse(String permission, boolean granted);
}
