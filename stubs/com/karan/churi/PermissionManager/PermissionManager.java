// Stand-in for PermissionManager (not served): nothing of it is called, so an empty class.
package com.karan.churi.PermissionManager;

public class PermissionManager {
}
