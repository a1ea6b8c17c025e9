/*
 * An unchecked exception that carries the name of the missing permission, read back through
 * getPermissionNeeded; its message puts that name after a fixed prefix.
 */
package com.google.appinventor.components.runtime.errors;

/**
 * Thrown by a block that needs a permission the app does not hold.
 */
public class PermissionException extends RuntimeException {
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded) {
    super("未获得权限 " + permissionNeeded);
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded() {
    return permissionNeeded;
  }
}
